/*
 * Dialog button handler that queues a BookmarkDeleteTask for the stored position on the
 * application executor; the pressed button index is ignored and only the action fixed at
 * construction matters.
 */
package browser.listeners;

import android.content.DialogInterface;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.browser.BookmarkListActivity;

/** 書籤列表 - 對話框監聽鍵 */
public final class BookmarkListDialogListener
        implements DialogInterface.OnClickListener {

    public final int action;
    public final int position;
    public final BookmarkListActivity activity;

    public BookmarkListDialogListener(final BookmarkListActivity activity, final int position, final int action) {
        this.action = action;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            // Action codes are swapped when forwarded: 0 here becomes task action 1, a folder
            // delete, and any other value becomes task action 0, a bookmark delete.
            case 0: {
                MainApplication.instance.executor.execute(new BookmarkDeleteTask(activity, position, 1));
                break;
            }
            default: {
                MainApplication.instance.executor.execute(new BookmarkDeleteTask(activity, position, 0));
                break;
            }
        }
    }
}
