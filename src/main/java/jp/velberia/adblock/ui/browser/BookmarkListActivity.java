/*
 * Browses bookmarks one folder level at a time, with folder_id choosing the level. A folder_id of
 * 0 shows only a synthetic root entry with id -1. A folder_id of -1 shows the top-level folders
 * and the bookmarks without a folder, and any other id shows that folder's child folders and
 * bookmarks. onCreate and onResume load the same two lists into BookmarkAdapter, so coming back
 * from a started screen shows fresh data. onItemSelected maps an adapter position to an action:
 * row 0 adds a folder, then come the folders, then the bookmarks.
 */
package jp.velberia.adblock.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.CallbackDispatcher;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

import app.browser.list.BookmarkAdapter;

import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import jp.velberia.adblock.R;

public class BookmarkListActivity extends BaseActivity {

    public int sortMode;
    public BookmarkAdapter adapter;
    /**
     * Set from the folder_id extra in onCreate and reused by onResume to reload the same level.
     */
    public long folderId;
    public static final int DEFAULT_FOLDER_ID = 0;
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 24));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.browser_menu_bookmark);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 25));
        }
        folderId = getIntent().getLongExtra("folder_id", DEFAULT_FOLDER_ID);
        List<BookmarkData> bookmarks;

        List<BookmarkFolderData> folders;
        // At the root the only row is a synthetic folder with id -1 and the default-folder name.
        // Opening it starts this screen again with folder_id -1, which loads the top-level
        // content.
        if (folderId == DEFAULT_FOLDER_ID) {
            bookmarks = new ArrayList<>();
            folders = new ArrayList<>();
            folders.add(new BookmarkFolderData((long) -1, getString(R.string.bookmark_folder_default), 0L));
        } else if (folderId == -1) {
            bookmarks = DaoManager.instance.fetchBookmarksWithoutFolderId();
            folders = DaoManager.instance.fetchParentBookmarkFolder();
        } else {
            bookmarks = DaoManager.instance.fetchBookmarksByFolderId(folderId);
            folders = DaoManager.instance.fetchChildrenBookmarkFolder(folderId);
        }
        // set list
        RecyclerView bookmarkList = findViewById(R.id.bookmark_list);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookmarkAdapter(this, this);
        adapter.folders.clear();
        adapter.bookmarks.clear();
        adapter.bookmarks.addAll(bookmarks);
        adapter.folders.addAll(folders);
        bookmarkList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the lists are fetched twice.
        // Later calls pick up changes made in screens started from here.
        if (this.adapter != null) {
            List<BookmarkData> bookmarks;

            List<BookmarkFolderData> folders;
            if (folderId == DEFAULT_FOLDER_ID) {
                bookmarks = new ArrayList<>();
                folders = new ArrayList<>();
                folders.add(new BookmarkFolderData(-1L, getString(R.string.bookmark_folder_default), 0L));
            } else if (folderId == -1) {
                bookmarks = DaoManager.instance.fetchBookmarksWithoutFolderId();
                folders = DaoManager.instance.fetchParentBookmarkFolder();
            } else {
                bookmarks = DaoManager.instance.fetchBookmarksByFolderId(folderId);
                folders = DaoManager.instance.fetchChildrenBookmarkFolder(folderId);
            }
            // Clearing before refilling keeps entries from the previous load from repeating, and
            // notifyDataSetChanged redraws all rows.
            adapter.folders.clear();
            adapter.bookmarks.clear();
            adapter.bookmarks.addAll(bookmarks);
            adapter.folders.addAll(folders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.bookmark_menu, menu);
    }

    /**
     * Each menu entry only logs its action; the item is then passed to the superclass, whose
     * result is returned.
     */
    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_edit) {
            Log.i("BookmarkListActivity", "edit");
        } else if (itemId == R.id.menu_delete) {
            Log.i("BookmarkListActivity", "delete");
        } else if (itemId == R.id.menu_move) {
            Log.i("BookmarkListActivity", "move");
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Position 0 is a row ahead of all folders, so positions shift by one before indexing.
     * Example: with 2 folders and 3 bookmarks, position 2 gives index 1, the second folder.
     * Position 4 gives index 3, which is past the folders, so bookmark 3 - 2 = 1 is opened in
     * BrowserActivity.
     */
    public final void onItemSelected(int position) {
        if (position == 0) {
            Intent intent = new Intent(BookmarkListActivity.this, BrowserAddFolderActivity.class);
            // startActivity returns at once, so this notify runs before any folder is saved. The
            // list is refreshed by onResume when this screen comes back to the front.
            startActivity(intent);
            adapter.notifyDataSetChanged();
        } else {
            int index = position - 1;
            Log.i("BookmarkListActivity", "onSelect");
            Log.i("BookmarkListActivity", "folder:" + adapter.folders.size());
            Log.i("BookmarkListActivity", "bookmark:" + adapter.bookmarks.size());
            if (index < adapter.folders.size()) {
                BookmarkFolderData item = (BookmarkFolderData) adapter.folders.get(index);
                // 進入文件夾
                Intent intent = new Intent(BookmarkListActivity.this, BookmarkListActivity.class);
                intent.putExtra("folder_id", item.getId());
                startActivity(intent);
            } else {
                index = index - adapter.folders.size();
                BookmarkData item = (BookmarkData) adapter.bookmarks.get(index);
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", item.getUrl());
                Log.i("BookmarkListActivity", "url" + item.getUrl());
                startActivity(intent);
                // Finishing removes this level from the back stack, so going back from the browser
                // does not return here.
                finish();
            }

        }
    }
}
