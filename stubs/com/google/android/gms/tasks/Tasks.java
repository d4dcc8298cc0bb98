// Stand-in for Google Play services' Tasks (play-services-tasks): the factories the sign-in and Remote
// Config stand-ins use.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    /** A task that succeeded with the result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }
}
