/*
 * Handles dialog button clicks on the main screen, with the action code fixed at construction
 * choosing the response. Action 0 opens feedback with the server-error text, action 1 shows a
 * progress dialog and starts a background task, and any other value opens the system details page
 * for this app.
 */
package ui.main.async;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.fishing.DialogClickListener;
import asynctasks.DialogErrorTask;

import com.bumptech.glide.f_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import okhttp3.Call;

import jp.velberia.adblock.R;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
	public final int action;
	public final MainActivity activity;

	public MainDialogClickListener(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		MainActivity activity = this.activity;
		switch (action) {
			case 0:
				int code = MainActivity.NO_VALUE;
				SupportActivity.sendFeedback(activity, 0, false, activity.getString(R.string.fishing_server_error));
				return;
			case 1:
				int MainValue = MainActivity.NO_VALUE;

				// The one-element array is handed to both the cancel button listener and the
				// background task, giving them a shared slot for the Call.
				Call[] callHolder = new Call[1];
				DialogInterface.OnClickListener listener1 = new DialogClickListener(callHolder, 1);
				View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null);
				// The theme follows f_2.U: 0 selects TextAlertDialogTheme, any other value the
				// night theme.
				int style = f_2.U(activity) == 0 ? R.style.TextAlertDialogTheme : R.style.TextAlertDialogThemeNight;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
				builder.setCustomTitle(view);
				// Back presses and outside taps do not close the dialog, so the cancel button is
				// the user's way out.
				builder.setCancelable(false);
				builder.setPositiveButton(android.R.string.cancel, listener1);
				Dialog dialog = builder.create();
				dialog.show();
				// The task receives the dialog together with its inflated title view as one pair.
				Pair<Dialog, View> pair = new Pair<>(dialog, view);

				MainApplication.instance.executor.execute(new DialogErrorTask(activity, pair, callHolder, 11));
				return;
			default:
				int MainValue1 = MainActivity.NO_VALUE;
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				String packageName = activity.getPackageName();
				// The package URI tells the settings screen which app to show.
				Uri data = Uri.fromParts("package", packageName, null);
				intent.setData(data);
				activity.startActivity(intent);
				return;
		}
	}
}
