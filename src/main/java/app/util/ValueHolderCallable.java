/*
 * Acts as a Callable whose mode picks the work: 0 returns the target, 1 runs a LoadTask's
 * background load and delivers the result, and any other mode flushes a PendingSession under its
 * lock. As a Function, apply ignores its input and returns the target in every mode.
 */
package app.util;

import android.os.Binder;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.disk.PendingSession;
import app.functions.Function;
import app.loader.LoadTask;

public final class ValueHolderCallable implements Callable, Function {

    public final Object target;
    public final int mode;

    public ValueHolderCallable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object call() throws IOException {
        switch (this.mode) {
            case 0:
                return this.target;
            case 1:

                LoadTask task = (LoadTask) this.target;

                Object result = null;

                // Marked executed before the load starts, so the flag is set even if the load
                // throws.
                task.executed.set(true);

                try {
                    // Lowers this thread's priority before the load runs.
                    android.os.Process.setThreadPriority(10);
                    result = task.loader.onLoadInBackground();
                    Binder.flushPendingCommands();

                } catch (Throwable t) {
                    // On failure the task is marked cancelled and still gets a delivery, carrying
                    // the null result, before the throwable is rethrown.
                    try {
                        task.cancelled.set(true);
                        throw t;
                    } finally {
                        task.deliverResult(result);
                    }
                }
                // Reached only on success, so deliverResult runs once per call on either path.
                task.deliverResult(result);

                return result;
        }

        PendingSession session = (PendingSession) this.target;
        // Locking on the session keeps the flush and the pending reset together against other code
        // that synchronizes on the same object.
        synchronized (session) {
            PendingSession current = (PendingSession) this.target;
            // With no sessionRef there is nothing to flush, and the call just returns null.
            if (current.sessionRef != null) {
                current.flushSession();
                if (current.isPending()) {
                    current.clearPending();
                    current.pendingCount = 0;
                }
            }

            return null;
        }
    }

    @Override
    public Object apply(Object input) {
        return this.target;
    }
}
