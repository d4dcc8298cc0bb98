/*
 * Runs one add-folder screen behaviour chosen by an action code: 0 and any unknown code close the
 * screen, 1 opens the folder list to pick a parent, and 2 copies the typed name into folderData
 * and hands saving to a background FolderSaveTask.
 */
package app.elrorix.ui

import android.content.Intent
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity

class AddFolderActions(val activity: ElroRixAddFolderActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.finish()
                return
            }

            1 -> {
                val intent = Intent(activity, ElroRixFolderListActivity::class.java)
                activity.folderData.parent?.let {
                    // A folder with no parent sends no folder_id extra.
                    intent.putExtra("folder_id", it)
                }
                activity.pickerLauncher.a(intent)
                return
            }
            2 -> {
                val folder = activity.folderData
                val name = activity.folderName.value
                // A null or non-String name throws here, before any save starts.
                folder.setName(name as String)
                MainApplication.instance.executor.execute(
                    FolderSaveTask(activity, 0)
                )
                return
            }
            else -> {
                activity.finish()
                return
            }
        }
    }
}
