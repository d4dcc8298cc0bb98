/*
 * Replays one AdBlockDialogs.showNoticeDialog call with the stored enabled flag, label, hint and
 * click callback, plus the composer it is invoked with and i1.b_2.z(1).
 */
package app.ui.lambda;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final String hint;
    public final Function0 onClick;

    public SectionLambda(boolean enabled, String label, String hint, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Number) changedArg).intValue();
        // Arguments keep the field order, so swapping label and hint at construction swaps them in
        // this call too.
        AdBlockDialogs.showNoticeDialog(this.enabled, this.label, this.hint, this.onClick, composer, i1.b_2.z(1));
        return Unit.INSTANCE;
    }
}
