/*
 * Runs one of three Compose bodies for the serial code input activity, chosen by mode. Each body
 * takes a Composer and an Integer of change flags and returns Unit.INSTANCE. Mode 0 wraps a mode 1
 * instance for the same activity in a composable lambda and hands it to AppColors.provide. Mode 1
 * renders the activity's serial input, and mode 2 renders it with no skip check.
 */
package app.serial;

import compose.ComposeHelper;
import compose.Composer;

import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity;

import ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambdaFactory;

/**
 * Composable bodies of the serial code input screen; mode selects the body run by invoke.
 */
public final class SerialInputLambda implements Function2 {

    public final int mode;

    public final ElroRixSerialCodeInputActivity activity;

    /**
     * The int argument is ignored, so this constructor always yields mode 2.
     */
    public SerialInputLambda(ElroRixSerialCodeInputActivity activity, int i) {
        this.mode = 2;
        this.activity = activity;
    }

    /**
     * The byte marker is unused and only separates this overload from the two-argument one.
     */
    public SerialInputLambda(ElroRixSerialCodeInputActivity activity, int mode, byte marker) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Example: changed 3 passes (1, true), and changed 2 passes (0, false).
                if (composer.shouldExecute(changed & 1,
                        (changed & 3) != 2)) {
                    AppColors.provide(false,

                        ComposableLambdaFactory.create(217466021,
                            new SerialInputLambda(activity, 1, (byte) 0), composer),
                        composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) p1;
                changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1,
                        (changed & 3) != 2)) {
                    activity.renderSerialInput(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) p1;
                activity.renderSerialInput(ComposeHelper.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
