/*
 * Screen for editing a bookmark's name, URL and folder. When a nonzero bookmark_id extra is given,
 * it loads the bookmark through DaoManager and fills the inputs and the folder label. Saving is
 * handed to a DialogClickListener that receives both inputs. Navigation, the folder label and
 * cancel each get a BookmarkEditClickListener, told apart by its last argument. resultLauncher
 * routes results from a launched screen to an ImeHolder callback.
 */
package jp.velberia.adblock.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v0_2;

import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResultLauncher;

import ime.ImeHolder;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import jp.velberia.adblock.R;

import app.ui.handlers.DialogClickListener;

import browser.listeners.BookmarkEditClickListener;

public class BookmarkEditActivity extends BaseActivity {

    /**
     * Stays null when the screen opens without a nonzero bookmark_id.
     */
    public BookmarkData bookmark;
    public TextView folderNameView;
    public static final int DEFAULT_FOLDER_ID = 0;
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new v0_2(2), new ImeHolder(this, 22));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_edit);

        long bookmarkId = getIntent().getLongExtra("bookmark_id", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bookmark_setting);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new BookmarkEditClickListener(this, 0));
        }
        TextInputEditText nameInput = findViewById(R.id.name_input);
        TextInputEditText urlInput = findViewById(R.id.url_input);
        folderNameView = findViewById(R.id.folder_name);
        // An id of 0 means a new bookmark: the inputs stay empty and the folder label keeps the
        // text from the layout.
        if (bookmarkId != 0) {
            bookmark = DaoManager.instance.fetchBookmarkData(bookmarkId);
            nameInput.setText(bookmark.getName());
            urlInput.setText(bookmark.getUrl());
            Long folder = bookmark.getFolder();
            // A null folder is shown with the default-folder string resource, with no database
            // lookup.
            if (folder != null) {
				BookmarkFolderData f = DaoManager.instance.fetchBookmarkFolderData(folder);
				folderNameView.setText(f.getName());
            } else {
				folderNameView.setText(getText(R.string.bookmark_folder_default));
            }
        }
		folderNameView.setOnClickListener(new BookmarkEditClickListener(this, 1));

        View saveBtn = findViewById(R.id.save_button);
        saveBtn.setOnClickListener(new DialogClickListener(this, nameInput, urlInput, 1));

        View cancelBtn = findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new BookmarkEditClickListener(this, 2));
    }

}
