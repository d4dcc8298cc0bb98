/*
 * Queued on the application executor by BookmarkListDialogListener, it deletes a bookmark (action
 * 0) or a bookmark folder (other actions) at a list position, then posts a BookmarkRefreshTask to
 * the UI thread so the adapter redraws.
 */
package browser.listeners;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.BookmarkListActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

/** 書籤刪除 */
public final class BookmarkDeleteTask
        implements Runnable {

    public final int action;
    public final int position;
    public final BookmarkListActivity activity;

    public BookmarkDeleteTask(final BookmarkListActivity activity, final int position, final int action) {
        this.action = action;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                final DaoManager dao = DaoManager.instance;
                // remove both drops the item from the adapter's list and returns it for its id, so
                // the list changes before the database delete; an invalid position throws before
                // any delete.
                dao.deleteBookmark(((BookmarkData) activity.adapter.bookmarks.remove(position)).getId());
                activity.runOnUiThread(new BookmarkRefreshTask(activity, 0));
                break;
            }
            default: {
                final DaoManager dao = DaoManager.instance;
                dao.deleteBookmarkFolder(((BookmarkFolderData) activity.adapter.folders.remove(position)).getId());
                activity.runOnUiThread(new BookmarkRefreshTask(activity, 1));
                break;
            }

        }
    }
}
