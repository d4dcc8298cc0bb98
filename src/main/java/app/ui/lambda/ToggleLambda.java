/*
 * Replays one AdBlockDialogs.showToggleDialog call with the stored enabled flag, label and click
 * callback, plus the composer it is invoked with and i1.b_2.z(1).
 */
package app.ui.lambda;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;

    public ToggleLambda(boolean enabled, String label, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Number) changedArg).intValue();
        // Arguments follow field order; unlike SectionLambda no hint is passed.
        AdBlockDialogs.showToggleDialog(this.enabled, this.label, this.onClick, composer, i1.b_2.z(1));
        return Unit.INSTANCE;
    }
}
