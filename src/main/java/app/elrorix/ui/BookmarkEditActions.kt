/*
 * Maps selectors to bookmark-editor actions. Selector 0 copies the current name and url state into
 * mBookmarkData and hands the save to the application executor. Selectors 1 and 2 both close the
 * screen. Any other value starts the folder picker with the bookmark's current folder.
 */
package app.elrorix.ui

import android.content.Intent
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity

class BookmarkEditActions(
    @JvmField val bookmarkEditActivity: ElroRixEditBookmarkActivity,
    @JvmField val selector: Int
) : () -> Unit {
    override fun invoke() {
        val `this_$iv` = bookmarkEditActivity
        when (selector) {
            0 -> {
                `this_$iv`.mBookmarkData.name = `this_$iv`.nameState.value as String
                `this_$iv`.mBookmarkData.url = `this_$iv`.urlState.value as String
                // The database write runs on the executor; BookmarkSaveTask then finishes the
                // activity on the UI thread once the write returns.
                MainApplication.instance.executor.execute(BookmarkSaveTask(`this_$iv`, 0))
            }
            1 -> {
                `this_$iv`.finish()
            }
            2 -> {
                `this_$iv`.finish()
            }
            else -> {
                val intent = Intent(`this_$iv`, ElroRixFolderListActivity::class.java)
                val currentFolderId = `this_$iv`.mBookmarkData.folder
                // A null folder is sent as 0L.
                intent.putExtra("folder_id", currentFolderId ?: 0L)
                `this_$iv`.pickerLauncher.a(intent)
            }
        }
    }
}
