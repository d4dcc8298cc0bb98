/*
 * Two-step save. Selector 0 writes mBookmarkData through DaoManager.updateBookmark, then posts a
 * selector-1 copy of this task to the UI thread, which finishes the activity. The screen closes
 * only after the update call has returned.
 */
package app.elrorix.ui

import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity

class BookmarkSaveTask(
    @JvmField val bookmarkEditActivity: ElroRixEditBookmarkActivity,
    @JvmField val selector: Int
) : Runnable {
    override fun run() {
        val bookmarkEditActivity = bookmarkEditActivity
        when (selector) {
            0 -> {
                val dao = DaoManager.instance
                dao.updateBookmark(bookmarkEditActivity.mBookmarkData)
                bookmarkEditActivity.runOnUiThread(BookmarkSaveTask(bookmarkEditActivity, 1))
            }
            else -> {
                bookmarkEditActivity.finish()
            }
        }
    }
}
