package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.serial.SerialCodeInputActivity;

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
            case 2: {
                // SerialCodeInputActivity: close the dialog; code 1 stores the serial and closes
                // the screen with RESULT_OK, else the code's message.
                SerialCodeInputActivity inputActivity = (SerialCodeInputActivity) activity;
                ((ProgressDialog) dialog).dismiss();
                if (code == 1) {
                    f_2.p0(inputActivity, (String) serial);
                    inputActivity.setResult(Activity.RESULT_OK);
                    inputActivity.finish();
                } else {
                    com.bumptech.glide.d_2.O(inputActivity, inputActivity.getString(e_2.B(code, false)));
                }
                break;
            }
            case 3: {
                // GuideActivity: the same for the serial restored from a backup (already stored):
                // code 1 ends the guide with RESULT_OK, else the code's message.
                GuideActivity guideActivity = (GuideActivity) activity;
                ((ProgressDialog) dialog).dismiss();
                if (code == 1) {
                    guideActivity.setResult(Activity.RESULT_OK);
                    guideActivity.finish();
                } else {
                    com.bumptech.glide.d_2.O(guideActivity, guideActivity.getString(e_2.B(code, false)));
                }
                break;
            }
            default:
                break;
        }
    }
}
