/*
 * Updates a progress bar and a status line from a progress and total pair, as a Runnable that
 * touches views; it does nothing once the activity is destroyed.
 */
package ui.main.async;

import android.widget.ProgressBar;
import android.widget.TextView;

import jp.velberia.adblock.ui.main.MainActivity;

import jp.velberia.adblock.R;

public final class DownloadProgressTask implements Runnable {
	public final MainActivity activity;
	public final int progress;
	public final int total;
	public final ProgressBar progressBar;
	public final TextView statusText;

	public DownloadProgressTask(MainActivity activity, int progress, int total, ProgressBar progressBar, TextView statusText) {
		this.activity = activity;
		this.progress = progress;
		this.total = total;
		this.progressBar = progressBar;
		this.statusText = statusText;
	}
	
	@Override
	public final void run() {
		int MainValue = MainActivity.NO_VALUE;
		MainActivity activity = this.activity;
		if (!activity.isDestroyed()) {
			// Progress is scaled to tenths of a percent: 250 of 1000 gives 250, and the text shows
			// 250 / 10 = 25. A total of 0 gives a float infinity or NaN, which the int cast turns
			// into Integer.MAX_VALUE or 0.
			int progressValue = (int) ((float) progress / total * 1000f);

			ProgressBar progressBar = this.progressBar;
			progressBar.setProgress(progressValue);

			String[] formatArgs = new String[]{String.valueOf(progressValue / 10)};
			int updateProgressString = R.string.update_progress;
			// The whole percentage is passed as a string argument to the update_progress format
			// resource.
			String progressMessage = activity.getString(updateProgressString, (Object[]) formatArgs);
			statusText.setText(progressMessage);
		}
	}
}
