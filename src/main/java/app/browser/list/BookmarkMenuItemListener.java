/*
 * Handles the edit, delete and move entries of a bookmark-list popup menu, where kind 0 means a
 * folder row and any other kind a bookmark row. Each branch turns position into an index into the
 * adapter's folders or bookmarks list and acts through the adapter's BookmarkListActivity. Edit
 * starts an edit activity with the item's id, delete hands the item index and kind to a
 * BookmarkListDialogListener, and move stores the item in sortMode before launching
 * BookmarkFolderListActivity through the activity's resultLauncher.
 */
package app.browser.list;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import jp.velberia.adblock.R;

import browser.listeners.BookmarkListDialogListener;

import jp.velberia.adblock.ui.browser.BookmarkEditActivity;
import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity;
import jp.velberia.adblock.ui.browser.BookmarkListActivity;
import jp.velberia.adblock.ui.browser.BrowserAddFolderActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

public final class BookmarkMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkMenuItemListener(BookmarkAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 0:{
                    // Folder row: position is offset by the "new folder" row
                    BookmarkListActivity context = adapter.activity;
                    int IdRes = menuItem.getItemId();
                    // n is an adapter row position here, so the folder index is n - 1; row 1 is
                    // folders.get(0).
                    int n = this.position;
                    if (IdRes == R.id.menu_edit) {
                        context.getClass();
                        Intent intent = new Intent(context, BrowserAddFolderActivity.class);
                        intent.putExtra("folder_id", ((BookmarkFolderData) context.adapter.folders.get(n - 1)).getId());
                        context.startActivity(intent);
                        // startActivity does not run the new activity before this line, so the
                        // refresh redraws the rows as they are now.
                        context.adapter.notifyDataSetChanged();
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.menu_delete) {
                        String title = context.getString(R.string.bookmark_folder_delete_title);
                        String msg = context.getString(R.string.bookmark_folder_delete_message);
                        com.bumptech.glide.d_2.M(context, title, msg, new BookmarkListDialogListener(context, n - 1, 0));
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.menu_move) {
                        int n2 = n - 1;
                        // sortMode holds an index over folders followed by bookmarks, without the
                        // "new folder" row; for a folder it equals the folder index.
                        context.sortMode = n2;
                        BookmarkFolderData folder = (BookmarkFolderData) context.adapter.folders.get(n2);
                        Intent intent = new Intent(context, BookmarkFolderListActivity.class);
                        intent.putExtra("folder_id", folder.getParent());
                        context.resultLauncher.launch(intent);
                        return true;
                    }

                // Returning false leaves other menu ids unhandled, so the click is not consumed.
                return false;
            }
            default:{

                    BookmarkListActivity context = adapter.activity;
                    int IdRes = menuItem.getItemId();
                    // For bookmark rows position is already an index into bookmarks, as
                    // BookmarkAdapter passes it.
                    int n = this.position;
                    if (IdRes == R.id.menu_edit) {
                        context.getClass();
                        Intent intent = new Intent(context, BookmarkEditActivity.class);
                        intent.putExtra("bookmark_id", ((BookmarkData) context.adapter.bookmarks.get(n)).getId());
                        context.startActivity(intent);
                        context.adapter.notifyDataSetChanged();
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.menu_delete) {
                        String title = context.getString(R.string.bookmark_delete_title);
                        String msg = context.getString(R.string.bookmark_delete_message);
                        com.bumptech.glide.d_2.M(context, title, msg, new BookmarkListDialogListener(context, n, 1));
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.menu_move) {
                        // Folders come first in this combined index: with 2 folders, bookmark 1
                        // gives sortMode 3.
                        context.sortMode = context.adapter.folders.size() + n;
                        BookmarkData bookmark = (BookmarkData) context.adapter.bookmarks.get(n);
                        Intent intent = new Intent(context, BookmarkFolderListActivity.class);
                        // The picker receives the bookmark's current folder as folder_id.
                        intent.putExtra("folder_id", bookmark.getFolder());
                        context.resultLauncher.launch(intent);
                        return true;
                    }

                return false;
            }
        }
    }
}
