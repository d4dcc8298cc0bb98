/*
 * Adapts a two-argument callback into one of two fixed calls: each invoke casts the first argument
 * to the composer type and the second to an Integer, then either passes content and a CheckState
 * built from tag to v_2.k, or calls composer.Q() instead.
 */
package app.ui.lambda;

import app.ui3.v_2;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final String tag;

    public ButtonLambda(int kind, String tag, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 selects the first branch; every other value, negatives included, builds
        // CheckState with 1.
        switch (this.kind) {
            case 0: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                // N receives bit 0 of changed and whether bits 0–1 differ from 2: changed = 2
                // gives (0, false), changed = 1 gives (1, true); a false result skips v_2.k and
                // calls Q.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, q1.d_2.e(249104391, new CheckState(this.tag, 0), composer), composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, q1.d_2.e(-440727099, new CheckState(this.tag, 1), composer), composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
