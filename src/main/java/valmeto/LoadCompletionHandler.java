/*
 * Completion callback that clears a loading flag. When invoked, it sets loadingState to
 * Boolean.FALSE if job reports not active, and otherwise leaves the flag unchanged. Every case has
 * this same effect, and caseIndex only picks which activity class's static is read first.
 * GraphRefreshAction creates it with 0 and 1.
 */
package valmeto;

import app.ui3.SheetState;

import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.MutableStateHolder;

public final class LoadCompletionHandler implements Function1 {
    public final int caseIndex;
    public final SheetState job;
    public final MutableStateHolder loadingState;

    public LoadCompletionHandler(SheetState sheetState, MutableStateHolder mutableStateHolder, int i) {
        this.caseIndex = i;
        this.job = sheetState;
        this.loadingState = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetState sheetState = this.job;
        MutableStateHolder mutableStateHolder = this.loadingState;
        // The result does not depend on the cause, so null and any Throwable take the same path.
        Throwable cause = (Throwable) obj;
        switch (this.caseIndex) {
            case 0:
                int type = ElroRixGraphActivity.defaultType;
                // While job is still active, the flag keeps its current value, so a true loading
                // state survives this call.
                if (!sheetState.isActive()) {
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return Unit.a;
            case 1:
                int type2 = ElroRixGraphActivity.defaultType;
                if (!sheetState.isActive()) {
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return Unit.a;
            case 2:
                int code = ElroRixMainActivity.DEFAULT_CODE;
                if (!sheetState.isActive()) {
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return Unit.a;
            default:
                int code2 = ElroRixMainActivity.DEFAULT_CODE;
                if (!sheetState.isActive()) {
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return Unit.a;
        }
    }
}
