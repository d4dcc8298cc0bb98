package tasks

import android.content.Intent
import androidx.core.content.FileProvider
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import java.io.File

/**
 * The end of the update download on the main screen (kind 2): the progress sheet closes; a complete
 * file (FilterUpdater.downloadFile's result 0) is handed to the package installer through the app's
 * file provider, a failure is told.
 */
class ActivityTask(
    val activity: ElroRixMainActivity,
    val result: Int,
    val kind: Int,
    val fileName: String
) : Runnable {
    override fun run() {
        activity.bottomSheetVisible.value = false
        if (result != 0) {
            activity.showMessage(activity.getString(R.string.update_failed))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(fileName))
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
