/*
 * Holds two argument checks that throw on bad input, plus shared task and handler instances.
 */
package app.util;

import app.handlers.ModeHandler;
import app.modes.ModeTask;
import app.switches.SwitchTask;

public abstract class Preconditions2 {

    public static <T> void checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Zero and negatives fail, e.g. checkPositive(0, "count") throws with "count > 0 required but
     * it was 0".
     */
    public static void checkPositive(int x, String name) {
        if (x <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + x);
        }
    }

    /**
     * Shared instances, each built once when the class is first initialized.
     */
    public static final SwitchTask switchTask = new SwitchTask(7);
    public static final BackgroundTask emptyRunnable = new BackgroundTask(0);
    public static final ModeTask modeTask = new ModeTask(7);
    public static final ModeHandler modeHandler = new ModeHandler(7);
    public static final ModeTask otherModeTask = new ModeTask(8);
}
