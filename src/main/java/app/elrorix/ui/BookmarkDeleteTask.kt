/*
 * Runnable that deletes either a bookmark folder (selector 0) or a bookmark (any other selector)
 * picked in the bookmark list screen. It removes the entry from the activity's in-memory list at
 * the position given by g(). It then deletes the database row by the removed entry's id through
 * DaoManager, and finally calls h(-1) on the pending-delete holder.
 */
package app.elrorix.ui

import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity

class BookmarkDeleteTask(
    @JvmField val bookmarkListActivity: ElroRixBookmarkListActivity,
    @JvmField val selector: Int
) : Runnable {
    override fun run() {
        when (selector) {
            0 -> {
                val db = DaoManager.instance
                val `this_$iv` = bookmarkListActivity
                val backingMap = `this_$iv`.folderItems
                val deletedFolder = `this_$iv`.folderToDelete

                // g() must be a valid index into folderItems; an out-of-range value throws from
                // removeAt before the database is touched.
                val removed = backingMap.removeAt(deletedFolder.g()) as BookmarkFolderData
                val deletedFolderId = removed.id

                db.deleteBookmarkFolder(deletedFolderId.toLong())
                deletedFolder.h(-1)
            }
            else -> {
                val db = DaoManager.instance
                val `this_$iv` = bookmarkListActivity
                val backingMap = `this_$iv`.bookmarkItems
                val deletedBookmark = `this_$iv`.bookmarkToDelete

                // Same order as the folder case: list removal, then database delete by id, then
                // h(-1).
                val removed = backingMap.removeAt(deletedBookmark.g()) as BookmarkData
                val deletedBookmarkId = removed.id

                db.deleteBookmark(deletedBookmarkId.toLong())
                deletedBookmark.h(-1)
            }
        }
    }
}
