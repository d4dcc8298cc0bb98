// Stand-in for Google Play services' Tasks (play-services-tasks): the factory the sign-in stand-in uses.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
