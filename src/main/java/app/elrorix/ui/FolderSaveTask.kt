/*
 * Saves activity.folderData in two steps: action 0 stores it through DaoManager, then any other
 * code, posted to the UI thread, sets RESULT_OK and closes the screen.
 */
package app.elrorix.ui

import android.app.Activity
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity

class FolderSaveTask(val activity: ElroRixAddFolderActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                DaoManager.instance.storeBookmarkFolder(activity.folderData)
                // Posted only after storeBookmarkFolder returns.
                activity.runOnUiThread(FolderSaveTask(activity, 1))
                return
            }

            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
        }
    }
}
