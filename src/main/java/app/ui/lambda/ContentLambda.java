/*
 * Selects one of seven content calls by mode and hands the stored Function0 to it on each invoke.
 * Modes 0 to 3 pass the content to v_2.k with one of four static AdBlockDialogs fields, mode 4
 * forwards it to com.bumptech.glide.e_2.a, and mode 5 and the default go to a.a_2.a, with either a
 * wrapped ElroRixButtonContent or SerialDialogs.buttonContent. Every mode except 4 first tests the
 * changed bits through composer.N and calls composer.Q() when that test fails.
 */
package app.ui.lambda;

import elrorix.ui.ElroRixButtonContent;

import dialogs.SerialDialogs;

import app.ui3.v_2;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Fixed at construction; the two-argument constructor always yields 4, while the
     * three-argument one stores any value, and anything outside 0 to 5 falls to the default
     * branch.
     */
    public final int mode;
    public final Function0 content;

    /**
     * Takes the mode explicitly, so new ContentLambda(c, 2, b) ends up calling v_2.k with
     * AdBlockDialogs.actionContent.
     */
    public ContentLambda(Function0 content, int mode, byte unused) {
        this.mode = mode;
        this.content = content;
    }

    public ContentLambda(Function0 content, int unused) {
        this.mode = 4;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                // N gets bit 0 of changed and whether its low two bits differ from 2; changed = 2
                // yields (0, false) and changed = 1 yields (1, true).
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, AdBlockDialogs.textContent, composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, AdBlockDialogs.titleContent, composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, AdBlockDialogs.actionContent, composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    v_2.k(this.content, null, false, null, null, null, AdBlockDialogs.buttonContent, composer, 805306368);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Unlike the other modes this one calls e_2.a on every invoke, with no N test and
                // no Q fallback.
                s_2 composer = (s_2) composerArg;
                ((Number) changedArg).intValue();
                com.bumptech.glide.e_2.a(this.content, composer, i1.b_2.z(7));
                return Unit.INSTANCE;
            }
            case 5: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // The ElroRixButtonContent(4) argument is wrapped through q1.d_2.e with the
                    // composer on each call, whereas modes 0 to 3 and the default read a static
                    // field.
                    a.a_2.a(this.content, null, null, q1.d_2.e(-1894551199, new ElroRixButtonContent(4), composer), composer, 0, 4094);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    a.a_2.a(this.content, null, null, SerialDialogs.buttonContent, composer, 0, 4094);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
