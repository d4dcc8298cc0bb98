package browser.listeners;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.c_2;

import jp.velberia.adblock.ui.browser.BookmarkEditActivity;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity;

/** The bookmark snackbar's edit action: opens the editor on the bookmark just stored. */
public final class BookmarkClickListener
        implements View.OnClickListener {

    public final BrowserActivity activity;
    public final long bookmarkId;

    public BookmarkClickListener(final BrowserActivity activity, final long bookmarkId) {
        this.activity = activity;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public void onClick(final View v) {
        // Edition 3 edits in the ElroRix screen, the other editions in the View-based one.
        Intent intent = new Intent(activity, c_2.a_3 == 3 ? ElroRixEditBookmarkActivity.class : BookmarkEditActivity.class);
        intent.putExtra("bookmark_id", bookmarkId);
        activity.startActivity(intent);
    }
}
