/*
 * Runs one of two jobs for the guide screen, chosen by kind. Kind 0 is run on a worker executor by
 * SignInCallback: it fetches the latest backup string from the activity's drive service, restores
 * it when it is non-empty, and posts a UiTask to the UI thread. An IOException posts this class
 * again with kind 1, and a JSONException posts an error task instead. Any other kind dismisses the
 * progress dialog and shows the drive error text.
 */
package app.fishing;

import asynctasks.DialogErrorTask;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import java.io.IOException;

import jp.velberia.adblock.ui.guide.GuideActivity;

import org.json.JSONException;

import jp.velberia.adblock.R;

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
                    // isEmpty is passed to UiTask as its success flag, so a true value there means
                    // no backup was found, not that a restore worked.
                    boolean isEmpty = TextUtils.isEmpty(fetchLatest);
                    if (!isEmpty) {
                        activity.restoreBackup(fetchLatest);
                    }
                    activity.runOnUiThread(new UiTask(activity, isEmpty, progressDialog));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Kind 1 falls into the default branch, so an I/O failure ends with the dialog
                    // dismissed and the drive error message on the UI thread.
                    activity.runOnUiThread(new BackupTask(activity, dialog, 1));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    f_2.p0(activity, "");
                    f_2.k0(activity, 0);
                    activity.runOnUiThread(new DialogErrorTask(activity, dialog, jSONException, 9));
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
