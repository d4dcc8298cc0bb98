/*
 * Passes the stored content to a rendering call together with a GuideButtonLambda built from
 * index, the kind choosing both the call and the GuideButtonLambda variant: kinds 0 and 1 go
 * through v_2.k, every other kind through a.a_2.a. Each branch runs only when composer.N accepts
 * the changed bits and otherwise calls composer.Q().
 */
package app.ui.lambda;

import app.ui3.v_2;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int index;

    /**
     * Parameter order differs from field order: new IconLambda(5, 1, c) stores index 5 and kind 1,
     * and invoke then builds GuideButtonLambda(5, 1).
     */
    public IconLambda(int index, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, q1.d_2.e(1351964646, new GuideButtonLambda(this.index, 0), composer), composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, q1.d_2.e(-435905176, new GuideButtonLambda(this.index, 1), composer), composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // The default branch passes variant 3, not 2, so kinds 2, 3 and -1 all produce
                    // GuideButtonLambda(index, 3).
                    a.a_2.a(this.content, null, null, q1.d_2.e(-1843715053, new GuideButtonLambda(this.index, 3), composer), composer, 0, 4094);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
