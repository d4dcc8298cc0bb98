package browser.listeners;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.model.DownloadData;

/**
 * Receives DownloadManager's completion broadcast. A download this browser enqueued gets its
 * stored record marked finished (status 1) on the background executor.
 */
public final class DownloadCompleteReceiver
        extends BroadcastReceiver {

    public final BrowserActivity activity;

    public DownloadCompleteReceiver(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // Downloads enqueued by other apps or earlier sessions are not this receiver's.
        if (!activity.downloadIds.remove(Long.valueOf(downloadId))) {
            return;
        }
        MainApplication.instance.executor.execute(() -> {
            for (DownloadData data : DaoManager.instance.fetchAllDownloadData()) {
                if (data.getDownloadId() == downloadId) {
                    data.setStatus(1);
                    DaoManager.instance.updateDownloadData(data);
                }
            }
        });
    }
}
