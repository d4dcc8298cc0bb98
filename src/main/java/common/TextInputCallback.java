package common;

/** Receives the text a dialog's input field held when its OK button was pressed. */
public interface TextInputCallback {
    void onInput(String text);
}
