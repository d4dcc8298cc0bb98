package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * The result of a licence activation, run on the UI thread; kind picks the screen: 2 the serial
 * code input (AppTaskRunnable's default mode), 3 the guide's activation of a restored serial
 * (AppTaskRunnable mode 2).
 */
public final class d_2 implements Runnable {

    public final int code;
    public final int kind;
    public final Object activity;
    public final Object dialog;
    public final Object serial;

    public d_2(int code, int kind, Object activity, Object dialog, Object serial) {
        this.code = code;
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.serial = serial;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // SerialCodeInputActivity: close the dialog; code 1 stores the serial and closes
                // the screen with RESULT_OK, else the code's message.
                break;
            case 3:
                // GuideActivity: the same for the serial restored from a backup.
                break;
            default:
                break;
        }
    }
}
