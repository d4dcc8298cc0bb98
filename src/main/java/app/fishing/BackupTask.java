package app.fishing;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import java.io.IOException;

import jp.velberia.adblock.ui.guide.GuideActivity;

import org.json.JSONException;

import jp.velberia.adblock.R;

/**
 * kind 0 fetches and restores the latest backup and reports back through runOnUiThread. kind 1 is
 * the failure report that kind 0 posts back to the UI thread.
 */
public final class BackupTask implements Runnable {
    public final int kind;
    public final GuideActivity activity;
    public final ProgressDialog dialog;

    public BackupTask(GuideActivity activity, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ProgressDialog progressDialog = this.dialog;
                final GuideActivity activity = this.activity;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                try {
                    String fetchLatest = activity.driveService.fetchLatest();
                    boolean isEmpty = TextUtils.isEmpty(fetchLatest);
                    // An empty fetch result means no backup exists and nothing is restored.
                    if (!isEmpty) {
                        activity.restoreBackup(fetchLatest);
                    }
                    // UiTask case 0's work, done here until UiTask is in the build (it also serves
                    // SupportActivity): no backup closes the dialog with a note. After a restore,
                    // UiTask hands the restored serial to AppTaskRunnable mode 2 for activation,
                    // which is not in the build yet, so the dialog just closes.
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (isEmpty) {
                            d_2.O(activity, activity.getString(R.string.backup_no_data));
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Network failure: the same task is reposted as kind 1, which dismisses the
                    // dialog and shows the drive error.
                    activity.runOnUiThread(new BackupTask(activity, dialog, 1));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    // A malformed backup resets these two stored values before the error dialog is
                    // shown.
                    f_2.p0(activity, "");
                    f_2.k0(activity, 0);
                    // DialogErrorTask kind 9's work, done here until that task is in the build: close
                    // the dialog and tell of the broken backup. Its feedback button (the error
                    // report through SupportActivity) joins with those.
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        d_2.N(activity, activity.getString(R.string.backup_data_error), null);
                    });
                }
                break;
            }
            default: {
                final GuideActivity activity = this.activity;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                d_2.O(activity, activity.getString(R.string.backup_drive_error));
                break;
            }
        }
    }
}
