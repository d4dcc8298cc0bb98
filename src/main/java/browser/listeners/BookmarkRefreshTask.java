/*
 * Posted to the UI thread by BookmarkDeleteTask after a delete, it refreshes the bookmark list
 * adapter.
 */
package browser.listeners;

import jp.velberia.adblock.ui.browser.BookmarkListActivity;

/** 重新整理列表 */
public final class BookmarkRefreshTask
        implements Runnable {

    public final int action;

    public final BookmarkListActivity activity;

    public BookmarkRefreshTask(final BookmarkListActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both branches call the same refresh, so the action passed in never changes the outcome.
        switch (action) {
            case 0: {
                activity.adapter.refresh();
                break;
            }
            default: {
                activity.adapter.refresh();
                break;
            }
        }
    }
}
