/*
 * Holds the arguments of one AdBlockDialogs.showConfirmDialog call and replays them unchanged on
 * every invoke, adding the composer it is invoked with.
 */
package app.ui.lambda;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int startPadding;
    public final int endPadding;
    public final Function0 leading;
    public final Function0 trailing;
    public final int flags;

    /**
     * The constructor's last parameter becomes flags, which goes last in the showConfirmDialog
     * call, after the composer and i1.b_2.z(1) rather than beside the other stored fields.
     */
    public HeaderLambda(String title, String subtitle, int startPadding, int endPadding, Function0 leading, Function0 trailing, int unused, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Number) changedArg).intValue();
        AdBlockDialogs.showConfirmDialog(this.title, this.subtitle, this.startPadding, this.endPadding, this.leading, this.trailing, composer, i1.b_2.z(1), this.flags);
        return Unit.INSTANCE;
    }
}
