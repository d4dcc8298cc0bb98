/*
 * Runs one of three no-argument actions on a TextEditSession, chosen by kind. Kind 0 reports
 * whether the session is not editable, kind 1 selects all of the current text, and any other kind
 * runs onAction if one is set.
 */
package app.selection;

import app.input.EditValue;
import app.spans.AnnotationSaver;
import app.spans.TextRangeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionCallback implements Function0 {
    // Selects which of the callback bodies runs.
    public final int kind;
    public final TextEditSession state;

    public SelectionCallback(TextEditSession textFieldState, int i) {
        this.kind = i;
        this.state = textFieldState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.state.editable);
            case 1:
                TextEditSession textFieldState = this.state;
                // The selection spans 0 to the text length, so "abc" gives range(0, 3) and empty
                // text gives range(0, 0).
                EditValue edit = TextEditSession.createValue(textFieldState.getValue().annotatedText, AnnotationSaver.range(0, textFieldState.getValue().annotatedText.text.length()));
                // Listeners receive the new value first; the session's selection range and last
                // value are then set from edit.selection, and update(true) runs last.
                textFieldState.onValueChange.invoke(edit);
                long j = edit.selection;
                textFieldState.selectionRange = new TextRangeState(j);
                textFieldState.lastValue = EditValue.copy(textFieldState.lastValue, null, j, 5);
                textFieldState.update(true);
                return Unit.INSTANCE;
            default:
                Function0 action = this.state.onAction;
                // With no onAction set, invoking does nothing beyond returning Unit.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
