/*
 * Runs one of several small jobs picked by mode: 0 does nothing, 1 calls zzkm.zzc, 2 sweeps the
 * executor registry, and any other mode loads EmojiCompat inside a trace section. MEASUREMENT_TASK
 * is a shared mode 1 instance.
 */
package app.util;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzkm;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.concurrent.ExecutorRegistry;

import androidx.emoji2.text.EmojiCompat;

public final class BackgroundTask implements Runnable {
    public final int mode;

    public static final BackgroundTask MEASUREMENT_TASK = new BackgroundTask(1);

    public BackgroundTask(int mode) {
        this.mode = mode;
    }

    private void noop() {
    }

    @Override
    public String toString() {
        // Only mode 0 has a readable name; other modes use Object's default text.
        switch (this.mode) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Do nothing.
                return;
            case 1:
                zzkm.zzc();
                return;
            case 2:
                // drop executors that were shut down and purge the others
                ArrayList tasks = new ArrayList<>(ExecutorRegistry.executors.keySet());
                for (Object entry : tasks) {
                    ScheduledThreadPoolExecutor task = (ScheduledThreadPoolExecutor) entry;
                    if (task.isShutdown()) {
                        ExecutorRegistry.executors.remove(task);
                    } else {
                        // purge drops cancelled tasks still queued on a live executor.
                        task.purge();
                    }
                }
                return;
        }

        // endSection is called on both the normal and the failing path, so the trace section
        // opened here is closed either way.
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // EmojiCompat.get() needs a configured instance, so the load is skipped when none has
            // been set up.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } catch (Throwable t) {
            Trace.endSection();
            throw t;
        }

        Trace.endSection();
    }
}
