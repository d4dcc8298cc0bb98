/*
 * Passes the stored text to one of two text calls, o8_2.b or s2_2.b, the kind choosing the call,
 * whether AppColors.INSTANCE.textColor is supplied, and whether an f_2.R value goes in the fourth
 * argument. Every kind is gated by composer.N on the changed bits and falls back to composer.Q().
 * Kinds 4, 6 and 7 also check the text with TextUtils.isEmpty and make no text call for null or
 * zero-length text, while the other kinds pass it through as is.
 */
package app.ui.lambda;

import android.text.TextUtils;

import com.bumptech.glide.f_2;

import app.ui3.o8_2;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

import app.ui4.s2_2;

public final class TextLambda implements Function2 {
    /**
     * Kinds 1, 3 and 5 make the identical call with textColor and f_2.R(14); kind 2 differs only
     * by f_2.R(16).
     */
    public final int kind;
    public final String text;

    public TextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                // N gets bit 0 of changed and whether bits 0–1 are not 2; changed = 2 yields (0,
                // false), changed = 0 yields (0, true), and a false result skips the text call and
                // runs composer.Q().
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Only kind 0 supplies textColor without an f_2.R value.
                    o8_2.b(this.text, null, AppColors.INSTANCE.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(this.text, null, AppColors.INSTANCE.textColor, f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(this.text, null, AppColors.INSTANCE.textColor, f_2.R(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(this.text, null, AppColors.INSTANCE.textColor, f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String str = this.text;
                    // TextUtils.isEmpty is true for both null and zero-length text, so either case
                    // leaves only the W call and the shared p(false).
                    if (TextUtils.isEmpty(str)) {
                        // Each branch opens with its own W value and both reach the p(false)
                        // below, so every path through N's true side calls W once and p(false)
                        // once.
                        composer.W(-2003815659);
                    } else {
                        composer.W(-2000199261);
                        // Kind 4 is the only o8_2.b call with neither textColor nor an f_2.R
                        // value.
                        o8_2.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(this.text, null, AppColors.INSTANCE.textColor, f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String str = this.text;
                    // Kinds 6 and 7 repeat kind 4's pattern but call s2_2.b with f_2.R(14); they
                    // differ only in the values given to W.
                    if (TextUtils.isEmpty(str)) {
                        composer.W(1340421068);
                    } else {
                        composer.W(1342256671);
                        s2_2.b(str, null, 0L, f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 131062);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String str = this.text;
                    if (TextUtils.isEmpty(str)) {
                        composer.W(-2083718918);
                    } else {
                        composer.W(-2081204043);
                        s2_2.b(str, null, 0L, f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 131062);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                // Any kind above 7 or below 0 lands here, passing the text to s2_2.b with no empty
                // check and no f_2.R value.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    s2_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
