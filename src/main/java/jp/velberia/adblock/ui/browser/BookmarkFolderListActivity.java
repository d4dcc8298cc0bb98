/*
 * Shows every bookmark folder in one list for picking, placing each top-level folder directly
 * before its children. It marks the folder whose id came in the folder_id extra. The list is built
 * once in onCreate from DaoManager and copied into FolderListAdapter. selectedId is set before the
 * adapter is attached to the RecyclerView.
 */
package jp.velberia.adblock.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.CallbackDispatcher;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import androidx.appcompat.app.ActionBar;

import app.browser.list.FolderListAdapter;

import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import jp.velberia.adblock.R;

public class BookmarkFolderListActivity extends BaseActivity {

    public FolderListAdapter adapter;

    public static final int DEFAULT_FOLDER_ID = 0;

    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 23));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_folder_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.browser_menu_bookmark);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 24));
        }
        RecyclerView folderList = findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FolderListAdapter(this);
        // init data
        List<BookmarkFolderData> folders = DaoManager.instance.fetchAllBookmarkFolder();
        // Top-level folders are those with no parent, kept in the order the DAO returned them.
        List<BookmarkFolderData> parentFolders = folders.stream().filter(item -> item.getParent() == null).collect(Collectors.toList());
        // sort folders: each top-level folder followed by its children
        List<BookmarkFolderData> sorted=new ArrayList<>();
        for(BookmarkFolderData bookmarkFolderData :parentFolders){
            sorted.add(bookmarkFolderData);
            long folderId=bookmarkFolderData.getId();
            // getParent can be null, so it is checked before == unboxes it against the primitive
            // id. Example: with top-level A(1) and B(2) and children C(parent 1) and D(parent 2),
            // the result is A, C, B, D. A folder whose parent is itself a child matches no
            // top-level id and is left out.
            List<BookmarkFolderData> childFolder = folders.stream().filter(item -> item.getParent()!=null&&item.getParent()==folderId).collect(Collectors.toList());
            sorted.addAll(childFolder);
        }
        Log.i("BookmarkFolderListActivity","data:"+folders.size());
        // selected
        long selected = getIntent().getLongExtra("folder_id", 0);
        // 0 is the fallback when the caller preselects no folder.
        adapter.selectedId = selected;
        adapter.folders.clear();
        adapter.folders.addAll(sorted);
        folderList.setAdapter(adapter);
    }
}
