/*
 * Zero-argument callback bound to an ElroRixFilterActivity: variant 0 sets the activity's
 * enabledState to false, and any other variant finishes the activity; both return Unit.
 */
package elrorix.filter.ui;

import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterCloseAction implements Function0 {

    public final int variant;

    public final ElroRixFilterActivity activity;

    public FilterCloseAction(ElroRixFilterActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = ElroRixFilterActivity.initTrigger;
                this.activity.enabledState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                int i2 = ElroRixFilterActivity.initTrigger;
                // Variant 1 is the action FilterContentLambda remembers and passes to v_2.e.
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
