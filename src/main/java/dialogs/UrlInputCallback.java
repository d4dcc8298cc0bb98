package dialogs;

/** Receives the address typed in a URL dialog, without its scheme (DialogClickDispatcher kind 3). */
public interface UrlInputCallback {
    void onInput(String url);
}
