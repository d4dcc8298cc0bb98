package app.ui.lambda

import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import net.galletro.ProgressListener

/** Shows the update download's progress (0 to 100) on the main screen. */
class DownloadProgressListener(val activity: ElroRixMainActivity) : ProgressListener {
    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
        if (contentLength > 0) {
            activity.progress.intValue = (bytesRead * 100 / contentLength).toInt()
        }
    }
}
