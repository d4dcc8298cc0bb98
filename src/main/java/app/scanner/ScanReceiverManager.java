/*
 * Bundles a CaptureActivity, its result listener, an AppEventReceiver built around this manager
 * with argument 2, and a Handler that the manager uses for pending work. unregister clears that
 * work and detaches the receiver only while registered is true.
 */
package app.scanner;

import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;

import app.compat.widget.AppEventReceiver;
import capture.ResultListener;

public final class ScanReceiverManager {

    public final CaptureActivity activity;
    public final ResultListener resultListener;
    public final AppEventReceiver receiver;
    public final Handler handler;
    /**
     * unregisterReceiver throws for a receiver that is not registered, so whoever registers it
     * must set this to true.
     */
    public boolean registered = false;
    public boolean active;

    public ScanReceiverManager(CaptureActivity activity, ResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        receiver = new AppEventReceiver(this, 2);
        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on such a thread.
        handler = new Handler();
    }

    // Cancels pending callbacks and unregisters the receiver if it is registered
    public void unregister() {
        // Passing null removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
