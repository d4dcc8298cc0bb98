// Compile-only declaration for the library cases of the merged classes (TaskRunnable): Google Play
// services' task completion source, by the library's name. The app never constructs it.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {

    public void setResult(T result) {
        throw new UnsupportedOperationException();
    }

    public boolean trySetResult(T result) {
        throw new UnsupportedOperationException();
    }

    public void setException(Exception e) {
        throw new UnsupportedOperationException();
    }
}
