/*
 * Wraps an integer and an f1_2 holder and, when invoked, passes that integer to the holder's h
 * method. Each of the four switch branches makes this same call, so caseIndex does not change the
 * effect.
 */
package app.elrorix.ui;

import i1.f1_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a fixed value to the given state holder when invoked.
 */
public final class SettingsActionLambda implements Function0 {

    public final int caseIndex;
    public final int argument;
    public final f1_2 target;

    /**
     * The case index comes last in the parameter list, after argument and target, even though it
     * is the first field.
     */
    public SettingsActionLambda(int argument, f1_2 result, int i) {
        this.caseIndex = i;
        this.argument = argument;
        this.target = result;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        f1_2 target = this.target;
        int argument = this.argument;
        // Only case 0 also reads ElroRixBrowserSettingActivity.defaultIndex. That read has no
        // effect on the call that follows.
        switch (caseIndex) {
            case 0:
                {
                    int defaultIndex = ElroRixBrowserSettingActivity.defaultIndex;
                    target.h(argument);
                    return Unit.INSTANCE;
                }
            case 1:
                target.h(argument);
                return Unit.INSTANCE;
            case 2:
                target.h(argument);
                return Unit.INSTANCE;
            default:
                target.h(argument);
                return Unit.INSTANCE;
        }
    }
}
