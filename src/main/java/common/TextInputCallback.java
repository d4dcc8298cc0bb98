package common;

/** Receives the text typed in an input dialog (DialogClickDispatcher kind 4). */
public interface TextInputCallback {
    void onInput(String text);
}
