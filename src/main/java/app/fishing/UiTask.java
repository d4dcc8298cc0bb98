/*
 * Finishes background work on the UI thread for two screens, and the constructor used fixes the
 * kind. For the guide (kind 0), success means the backup fetch came back empty: the dialog is
 * dismissed and a no-data message shown. Otherwise the string from f_2.M and the android_id
 * setting go to an AppTaskRunnable on the application executor, along with the still-open dialog.
 * For the support screen (kind 1), the dialog is dismissed and either a sent message or a
 * network-error message is shown.
 */
package app.fishing;

import android.app.ProgressDialog;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import jp.velberia.adblock.R;

import app.webview.AppTaskRunnable;

public final class UiTask implements Runnable {
    public final AppCompatActivity activity;
    public final int kind;
    public final boolean success;
    public final ProgressDialog dialog;

    public UiTask(GuideActivity activity, boolean success, ProgressDialog dialog) {
        this.activity = activity;
        // The two constructors differ in parameter order as well as activity type, and kind
        // depends only on which one is called.
        this.kind = 0;
        this.success = success;
        this.dialog = dialog;
    }

    public UiTask(SupportActivity activity, ProgressDialog dialog, boolean success) {
        this.activity = activity;
        this.kind = 1;
        this.dialog = dialog;
        this.success = success;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final GuideActivity activity = (GuideActivity) UiTask.this.activity;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                GuideActivity guideActivity;
                if (success) {
                    guideActivity = activity;
                    this.dialog.dismiss();
                    d_2.O(guideActivity, activity.getString(R.string.backup_no_data));
                    return;
                }
                guideActivity = activity;
                final String readBackupData = f_2.M(guideActivity);
                final String string = Settings.System.getString(guideActivity.getContentResolver(), "android_id");
                // The dialog is not dismissed on this path; it stays open and is passed on to the
                // AppTaskRunnable.
                MainApplication.instance.executor.execute(new AppTaskRunnable(guideActivity, string, readBackupData, dialog, 2));
                return;
            }
            default: {
                SupportActivity supportActivity = (SupportActivity) activity;
                // The static value is only a starting value; both branches below replace it before
                // it is shown.
                String feedbackEmail = SupportActivity.feedbackEmail;
                this.dialog.dismiss();
                if (success) {
                    feedbackEmail = supportActivity.getString(R.string.qr_code_sent_serial);
                } else {
                    feedbackEmail = supportActivity.getString(R.string.network_error);
                }
                d_2.O(supportActivity, feedbackEmail);
            }
        }
    }
}
