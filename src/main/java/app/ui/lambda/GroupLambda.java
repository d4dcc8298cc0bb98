/*
 * Chooses between two dialog calls by kind, passing the stored flag and the composer: kind 0 calls
 * AdBlockDialogs.showPermissionDialog, any other kind calls SerialDialogs.showDialog.
 */
package app.ui.lambda;

import dialogs.SerialDialogs;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupLambda implements Function2 {
    public final int kind;
    public final boolean flag;

    public GroupLambda(int unused, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast runs before the switch, so a composer argument of the wrong type fails with
        // ClassCastException for both kinds.
        s_2 composer = (s_2) composerArg;
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                AdBlockDialogs.showPermissionDialog(this.flag, composer, i1.b_2.z(1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                SerialDialogs.showDialog(this.flag, composer, i1.b_2.z(1));
                return Unit.INSTANCE;
        }
    }
}
