/*
 * Runs one step of a backup upload, with the step picked by mode. Mode 0 builds the backup JSON
 * from the activity and uploads it through the activity's backup service. It then posts a new
 * BackupTask to the UI thread: mode 1 if the upload succeeds, or mode 2 if it throws an
 * IOException. Modes 1 and 2 dismiss the progress dialog and pass a result message to d_2.O. A
 * JSONException instead goes to DialogErrorTask, which receives the same dialog.
 */
package app.ui.handlers;

import android.app.ProgressDialog;

import com.bumptech.glide.d_2;

import asynctasks.DialogErrorTask;

import java.io.IOException;

import jp.velberia.adblock.ui.settings.BackupActivity;

import org.json.JSONException;

import jp.velberia.adblock.R;

public final class BackupTask implements Runnable {
    public final int mode; // 0: upload, 1: success, 2: error
    public final BackupActivity activity;
    public final ProgressDialog progressDialog;

    public BackupTask(BackupActivity activity, ProgressDialog progressDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    activity.backupService.upload(activity.buildBackupJson());
                    activity.runOnUiThread(new BackupTask(activity, progressDialog, 1));
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new BackupTask(activity, progressDialog, 2));
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new DialogErrorTask(activity, progressDialog, e, 16));
                }
                break;
            case 1:
                progressDialog.dismiss();
                d_2.O(activity, activity.getString(R.string.backup_upload_ok));
                break;
            // Any mode other than 0 and 1 lands here, so every such value behaves as the error
            // path.
            default:
                progressDialog.dismiss();
                d_2.O(activity, activity.getString(R.string.backup_drive_error));
        }
    }
}
