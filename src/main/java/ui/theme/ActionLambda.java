/*
 * Wraps a call into one of two theme functions as a two-argument Kotlin function. The first
 * argument is cast to s_2 and passed through, the second is ignored, and the result is Unit.
 */
package ui.theme;

import i1.b_2;
import i1.s_2;

import app.theme.ThemeStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.c_2;

public final class ActionLambda implements Function2 {

    public final int kind;
    public final boolean flag;
    public final c_2 target;

    public ActionLambda(boolean coldFlag, c_2 composable, int unused, int kind) {

        this.kind = kind;
        this.flag = coldFlag;
        this.target = composable;
    }

    @Override
    public final Object invoke(Object composer, Object param) {

        int kind = this.kind;
        s_2 mComposer = (s_2) composer;

        // kind 0 calls AppColors.Theme; every other kind calls ThemeStyles.AppTheme. Both get the
        // stored flag and target.
        switch (kind) {
            case 0:
                AppColors.Theme(flag, target, mComposer, b_2.z(55));
                break;
            default:
                ThemeStyles.AppTheme(flag, target, mComposer, b_2.z(49));
                break;
        }

        return Unit.INSTANCE;
    }
}
