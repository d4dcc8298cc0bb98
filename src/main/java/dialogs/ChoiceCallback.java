package dialogs;

/** Receives the index picked in a single-choice dialog (DialogClickDispatcher kind 2). */
public interface ChoiceCallback {
    void onChoice(int index);
}
