/*
 * Runnable that does one of three background jobs on the main activity, chosen by variant. Variant
 * 0 scans installed packages for known companion apps and sets the licensed state from a flag each
 * app exposes through a content provider. Variant 1 loads pager data and refreshes the count text
 * for the selected tab. Other variants download an update file, then hand the result and file path
 * to an ActivityTask on the UI thread.
 */
package app.ui.lambda

import android.net.Uri
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import net.galletro.FilterUpdater
import tasks.ActivityTask

class ElroRixBackgroundTask(
    val activity: ElroRixMainActivity,
    val variant: Int
) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val activity = this.activity
                // licensed is the activity's shared state object; every write below goes through
                // its value.
                val licensed = activity.isLicensed
                val installedPackages = activity.packageManager.getInstalledPackages(4096)
                for (info in installedPackages) {
                    // Companion apps share their serial flags through a content provider
                    val contentUri = when (info.packageName) {
                        "com.ikingsoftjp.mguardprooem5_kms" -> Uri.parse("content://jp.velberia.kms5.share/serial")
                        "com.ikingsoftjp.security_monster" -> Uri.parse("content://jp.velberia.monster.share/serial")
                        "com.ikingsoftjp.mguard" -> Uri.parse("content://jp.velberia.kms.share/serial")
                        "com.ikingsoftjp.mguardprooem9" -> Uri.parse("content://jp.velberia.kms9.share/serial")
                        "com.ikingsoftjp.mguardprooem51" -> Uri.parse("content://jp.velberia.kms51.share/serial")
                        "com.ikingsoftjp.mguardprooem53" -> Uri.parse("content://jp.velberia.kms53.share/serial")
                        else -> null
                    }
                    // Packages not in the table above are skipped without any query.
                    if (contentUri != null) {
                        val cursor = activity.contentResolver.query(contentUri, null, null, null, null)
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // Bit 2 of the first column decides the state: a stored 3 gives 3
                                // and 2 = 2, so true; a stored 1 gives 0, so false, and the scan
                                // moves on to later packages.
                                licensed.value = (cursor.getInt(0) and 2) == 2
                                // The first provider reporting the bit ends the whole scan,
                                // closing its cursor before returning.
                                if (licensed.value as Boolean) {
                                    cursor.close()
                                    return
                                }
                            }
                            cursor.close()
                        }
                    }
                }
                // Reached only when no provider reported the bit, so a true left over from before
                // the scan is cleared here.
                if (licensed.value as Boolean) {
                    licensed.value = false
                }
            }
            1 -> {
                val pagerData = DaoManager.instance.getPagerData()
                val activity = this.activity
                activity.pagerData = pagerData
                // A null result is still stored on the activity, but countText keeps its old
                // value.
                if (pagerData != null) {
                    activity.countText.value = pagerData[activity.selectedTab.intValue].getCountString()
                }
            }
            else -> {
                val activity = this.activity
                // The file goes under the app's external files dir, in an apk subfolder.
                val fileName = "${activity.getExternalFilesDir(null)}/apk/update.apk"
                val result = FilterUpdater.instance.downloadFile(
                    "https://download.example/download.php?type=soft_others&file=elrorix_release.apk",
                    fileName,
                    activity.pendingCalls,
                    DownloadProgressListener(activity)
                )
                // Cleared after downloadFile returns, and before the UI-thread task receives the
                // result and file path.
                activity.isDownloading.value = false
                activity.runOnUiThread(ActivityTask(activity, result, 2, fileName))
            }
        }
    }
}
