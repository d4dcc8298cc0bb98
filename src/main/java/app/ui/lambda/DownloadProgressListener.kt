package app.ui.lambda

import download.DownloadManager
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity

/** Shows the update download's progress (0 to 100) on the main screen. */
class DownloadProgressListener(val activity: ElroRixMainActivity) : DownloadManager.ProgressListener {
    override fun onProgress(read: Long, total: Long) {
        if (total > 0) {
            activity.progress.intValue = (read * 100 / total).toInt()
        }
    }
}
