/*
 * Shows the bookmark folders to choose from and returns the choice to the screen that launched it.
 * onCreate reads the "folder_id" extra (0 when absent), then loadFolders fetches the list through
 * DaoManager on the shared executor into folderListState. loadingState drives a loading dialog in
 * the meantime. The list starts with a row that opens ElroRixAddFolderActivity, whose RESULT_OK
 * triggers a reload, followed by the default-folder row and one row per fetched folder. A pick
 * sets RESULT_OK with the extras the caller reads, "folder_name" and, for a real folder,
 * "folder_id", then finishes.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.elrorix.ui.ActivityCallbacks
import app.ui.lambda.AdBlockDialogs

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData


import androidx.compose.foundation.lazy.LazyColumn
import ui.theme.AppColors

/**
 * フォルダ選択画面
 */
class ElroRixFolderListActivity : ComponentActivity() {
    /**
     * True from the start of loadFolders until the fetch returns; it is passed to LoadingDialog on
     * each composition.
     */
    val loadingState = mutableStateOf(false)
    /**
     * A snapshot list, so clear and addAll recompose the LazyColumn without the list being
     * replaced.
     */
    val folderListState = SnapshotStateList<BookmarkData>()
    /**
     * Any result other than RESULT_OK, such as backing out of the add screen, leaves the list
     * unchanged.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // A folder made from here shows in the list at once.
        if (result.resultCode == RESULT_OK) {
            loadFolders()
        }
    }

    /**
     * Passed unchanged to fetchBookmarkFolderList on every load. The edit screen sends 0 for a
     * bookmark with no folder, which matches the default used here.
     */
    var folderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        folderId = intent.getLongExtra("folder_id", 0L)

        setContent {
            Scaffold(topBar = {
                // The back button runs ActivityCallbacks 0, which closes this screen.
                AppTopBar(getString(R.string.browser_menu_bookmark), onBackClick = {
                    ActivityCallbacks(this@ElroRixFolderListActivity, 0).invoke()
                })
            }) { paddingValues ->
                FolderListContent(paddingValues)
                // A spinner covers the list while loadFolders fetches it.
                AdBlockDialogs.LoadingDialog(loadingState.value)
            }
        }
        // Runs after setContent, so the screen and its loading dialog exist before the fetch
        // starts.
        loadFolders()
    }

    /** Loads the folders to pick from in the background into folderListState. */
    fun loadFolders() {
        // Clearing first keeps a reload after adding a folder from listing the old folders twice.
        folderListState.clear()
        // Set before the task is queued, so the dialog shows even if the fetch is quick.
        loadingState.value = true
        MainApplication.instance.executor.execute {
            // The fetch runs on the executor, off the main thread.
            val list = DaoManager.instance.fetchBookmarkFolderList(folderId)
            // Loading is turned off before the rows are added; both writes happen on the executor
            // thread.
            loadingState.value = false
            folderListState.addAll(list)
        }
    }

    @Composable
    fun FolderListContent(paddingValues: PaddingValues) {
        LazyColumn(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            // The first two rows are "new folder" and the default folder, then the folders.
            item {
                // Opening the add screen does not return a result to the caller; this screen stays
                // open and reloads when the add screen reports RESULT_OK.
                FolderRow(R.drawable.folder_add, stringResource(R.string.browser_folder_new)) {
                    pickerLauncher.launch(Intent(this@ElroRixFolderListActivity, ElroRixAddFolderActivity::class.java))
                }
            }
            item {
                // The default folder is returned by name only: no folder_id.
                FolderRow(R.drawable.icon_folder, stringResource(R.string.bookmark_folder_default)) {
                    // setResult is called before finish, so the caller receives this result. Here
                    // it carries only the name, which the edit screen maps to no folder.
                    setResult(RESULT_OK, Intent().putExtra("folder_name", getString(R.string.bookmark_folder_default)))
                    finish()
                }
            }
            // The index is unused; each row captures its own folder for the click handler.
            itemsIndexed(folderListState) { _, folder ->
                FolderRow(R.drawable.icon_folder, folder.name) {
                    // Example: a folder with id 5 named "Work" returns folder_id 5 and folder_name
                    // "Work", so the edit screen stores 5 and shows "Work".
                    setResult(RESULT_OK, Intent().putExtra("folder_id", folder.id).putExtra("folder_name", folder.name))
                    finish()
                }
            }
        }
    }

    /** One row: the icon and the label; a tap runs onClick. */
    @Composable
    fun FolderRow(icon: Int, label: String, onClick: () -> Unit) {
        // clickable sits on the full-width Row, so a tap anywhere on the line selects it, not just
        // on the icon or text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon carries no content description and is tinted to match the label colour.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                colorFilter = ColorFilter.tint(AppColors.onBackground)
            )
            // maxLines 1 keeps a long folder name to a single line, so the rows stay the same
            // height.
            Text(text = label, color = AppColors.onBackground, fontSize = 16.sp, maxLines = 1)
        }
    }
}
