/*
 * Click handler for the bookmark edit screen: action 1 opens BookmarkFolderListActivity with the
 * bookmark's current folder as "folder_id", and action 0 or any other value closes the screen.
 */
package browser.listeners;

import android.content.Intent;
import android.view.View;

import jp.velberia.adblock.ui.browser.BookmarkEditActivity;
import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity;

/** 書籤編輯 - 監聽鍵 */
public final class BookmarkEditClickListener
        implements View.OnClickListener {

    public final int action;
    public final BookmarkEditActivity activity;

    public BookmarkEditClickListener(final BookmarkEditActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // Started through resultLauncher rather than startActivity so the edit activity's
                // registered callback gets whatever the folder list returns.
                Intent intent = new Intent(activity, BookmarkFolderListActivity.class);
                intent.putExtra("folder_id", activity.bookmark.getFolder());
                activity.resultLauncher.launch(intent);
                break;
            }
            default: {
                activity.finish();
                break;
            }

        }
    }
}
