/*
 * Creates a bookmark folder, or renames an existing one when a nonzero folder_id extra is given.
 * The activity is its own click listener. The parent-folder label opens BookmarkFolderListActivity
 * through resultLauncher with the current parent preselected. Save writes the title into the
 * folder and stores it through DaoManager, and cancel just closes. The parent label shows the
 * default-folder text unless the folder's parent can be loaded.
 */
package jp.velberia.adblock.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v0_2;

import com.google.android.material.textfield.TextInputEditText;

import app.crashlytics.CallbackDispatcher;

import androidx.activity.result.ActivityResultLauncher;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.R;

public class BrowserAddFolderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded from the database for an existing id; otherwise a new, empty BookmarkFolderData that
     * save will store.
     */
    public BookmarkFolderData folder;
    public TextInputEditText titleInput;
    public TextView parentFolderView;
    public static final int DEFAULT_FOLDER_ID = 0;

    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 26));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_add_folder);

        titleInput = findViewById(R.id.title_input);
        parentFolderView = findViewById(R.id.folder_name);

        parentFolderView.setOnClickListener(this);
        View saveBtn = findViewById(R.id.save_button);
        saveBtn.setOnClickListener(this);
        View cancelBtn = findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.browser_add_folder);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 26));
        }

        long folderId = getIntent().getLongExtra("folder_id", DEFAULT_FOLDER_ID);
        if (folderId != DEFAULT_FOLDER_ID) {
            folder = DaoManager.instance.fetchBookmarkFolderData(folderId);
            titleInput.setText(folder.getName());
        } else {
            folder = new BookmarkFolderData();
        }
        // The default text is set first and replaced only when the parent lookup returns a folder,
        // so a parent id that no longer loads still shows the default.
        parentFolderView.setText(R.string.bookmark_folder_default);
        if (folder.getParent() != null) {
            BookmarkFolderData parent = DaoManager.instance.fetchBookmarkFolderData(folder.getParent());
            if (parent != null) {
                parentFolderView.setText(parent.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            // Only the name is copied from the input; the parent stays whatever the folder already
            // held.
            folder.setName(titleInput.getText().toString());
            DaoManager.instance.storeBookmarkFolder(folder);
            // RESULT_OK tells a screen that launched this one for a result that a folder was
            // saved.
            setResult(RESULT_OK);
            finish();
        } else {
            if (v.getId() == R.id.cancel_button) {
                finish();
            } else {
                if (v.getId() == R.id.folder_name) {
                    Intent intent = new Intent(BrowserAddFolderActivity.this, BookmarkFolderListActivity.class);
                    // Without a parent the extra is omitted, and the picker reads its 0 fallback.
                    if (folder != null && folder.getParent() != null) {
                        intent.putExtra("folder_id", folder.getParent());
                    }
                    resultLauncher.launch(intent);
                }
            }
        }
    }
}
