/*
 * Runs one of two UI actions on a target chosen by mode. Mode 0 refills an
 * ElroRixBookmarkListActivity's two lists from DaoManager for the folder id in value, then clears
 * its isLoading flag. Any other mode passes value through j_2.b into an error text on an h_2
 * target. The target is cast without a check, so its type must match the mode or run throws
 * ClassCastException.
 */
package app.elrorix.ui

import com.google.android.material.datepicker.h_2
import com.google.android.material.datepicker.j_2
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.R

class UiTask(
    val target: Any,
    val mode: Int,
    val value: Long
) : Runnable {
    override fun run() {
        // Only 0 is matched; every other mode, negative ones included, takes the error branch.
        when (mode) {
            // Reloads the bookmark list of the folder given by value
            0 -> {
                val task = target as ElroRixBookmarkListActivity
                // Both lists are emptied before any branch adds to them, so a reload replaces the
                // old entries instead of appending.
                task.bookmarkItems.clear()
                task.folderItems.clear()
                when (value) {
                    // 0 shows only the default folder entry
                    0L -> {
                        task.bookmarkItems.add(BookmarkFolderData(-1L, task.getString(R.string.bookmark_folder_default), 0L))
                    }
                    // -1 shows the top-level folders and the bookmarks outside any folder
                    -1L -> {
                        task.bookmarkItems.addAll(DaoManager.instance.fetchParentBookmarkFolder())
                        task.folderItems.addAll(DaoManager.instance.fetchBookmarksWithoutFolderId())
                    }
                    else -> {
                        task.bookmarkItems.addAll(DaoManager.instance.fetchChildrenBookmarkFolder(value))
                        task.folderItems.addAll(DaoManager.instance.fetchBookmarksByFolderId(value))
                    }
                }
                // This runs only after both lists are refilled, so anything reading isLoading sees
                // it false only with complete lists.
                task.isLoading.value = false
            }

            // Shows the date error with non-breaking spaces in the date
            else -> {
                val holder = target as h_2
                holder.a.error = java.lang.String.format(
                    holder.e,
                    j_2.b(value).replace(' ', 160.toChar())
                )
                holder.a()
            }
        }
    }
}
