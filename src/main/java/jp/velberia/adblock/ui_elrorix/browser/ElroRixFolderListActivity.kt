package jp.velberia.adblock.ui_elrorix.browser

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData


import widget.ScrollableList
import ui.theme.AppColors

/**
 * フォルダ選択画面
 */
class ElroRixFolderListActivity : ComponentActivity() {
    private val loadingState = mutableStateOf(false)
    /**
     * A SnapshotStateList lets appended folders trigger recomposition wherever the list is read.
     */
    private val folderListState = SnapshotStateList<BookmarkData>()
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
    }

    /**
     * This stays 0 until onCreate reads the extra.
     */
    private var folderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 0 is the default when no folder_id extra is present, and it is passed unchanged to the
        // DAO.
        folderId = intent.getLongExtra("folder_id", 0L)

        setContent {
            Scaffold { paddingValues ->
                FolderListContent(paddingValues)
            }
        }

        // The flag is raised before the background fetch, so loading is marked from the first
        // frame.
        loadingState.value = true
        MainApplication.instance.executor.execute {
            // The DAO call runs on the executor so the query doesn't block the main thread.
            val list = DaoManager.instance.fetchBookmarkFolderList(folderId)
            loadingState.value = false
            folderListState.addAll(list)
        }
    }

    @Composable
    fun FolderListContent(paddingValues: PaddingValues) {
        ScrollableList(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
            null,
            null,
            null,
            null,
            null,
            false,
            null
        ) {
        }
    }
}
