package dialogs;

/** Receives the address entered in a URL dialog, without its scheme (DialogClickDispatcher 3). */
public interface UrlInputCallback {

    void onInput(String url);
}
