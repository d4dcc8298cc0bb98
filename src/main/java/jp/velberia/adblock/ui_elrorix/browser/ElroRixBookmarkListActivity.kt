/*
 * Shows one level of the bookmark tree as a Compose list: its folders first, then its bookmarks,
 * then a row for adding a folder. loadList reads the level on the app's background executor and
 * fills two snapshot lists on the UI thread, and the composables redraw from those lists. It runs
 * in onCreate and again in onRestart, so the screen re-reads the level whenever it comes back from
 * a screen opened here. Opening a folder starts another instance of this screen for that folder
 * through bookmarkFile, whose result either moves the selected row or passes an OK result up to
 * this screen's caller. Deleting a row stores its index in an int state, which opens a confirm
 * dialog.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selection.ItemClickAction
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.db.DaoManager
import image.UrlImage
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.ui.browser.BookmarkDataService
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import java.net.URI
import ui.theme.AppColors

/**
 * Each instance lists one folder, chosen by the INTENT_FOLDER_ID extra, so nested folders stack up
 * as nested instances of this screen.
 */
class ElroRixBookmarkListActivity : ComponentActivity() {
    companion object {
        /**
         * The same key carries the folder to list when a folder is opened, and the folder chosen
         * when moveSelected reads a picker's answer.
         */
        private const val INTENT_FOLDER_ID = "folder_id"

        const val ROOT_FOLDER_ID = 0L
    }

    /**
     * Read only by moveSelected, which decodes it as the class doc describes; it keeps its last
     * value between moves.
     */
    var selectedIndex = 0
    /**
     * Snapshot-state lists, so the LazyColumn recomposes when loadList swaps their contents or a
     * delete removes an item.
     */
    val bookmarkList = mutableStateListOf<BookmarkData>()
    val folderList = mutableStateListOf<BookmarkFolderData>()
    /**
     * Drives the loading dialog: true from the start of loadList until the lists are filled on the
     * UI thread.
     */
    private val isLoading = mutableStateOf(false)
    /**
     * -1 means no dialog; any other value is the folderList position the delete dialog acts on,
     * set from that folder's menu.
     */
    val isDeleteFolder = mutableIntStateOf(-1)
    /**
     * Same scheme as isDeleteFolder, but for a bookmarkList position.
     */
    val isDeleteBookmark = mutableIntStateOf(-1)
    /**
     * Registered as a property so the launcher exists before the activity starts, as the result
     * API requires; it serves both nested folder screens and the move picker.
     */
    val bookmarkFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The folder picker (a row menu's move) always answers with "folder_name".
            val picked = result.data
            // A picker answer is handled here and returns early, so moving a row never closes this
            // screen.
            if (result.resultCode == RESULT_OK && picked != null && picked.hasExtra("folder_name")) {
                moveSelected(picked)
                return@registerForActivityResult
            }
            // Any other OK result, such as one passed up by a nested list, is handed on to this
            // screen's caller with the same data, and this screen closes. Repeated at each level,
            // this unwinds the whole stack of nested lists. Results that are not OK leave the
            // screen open.
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }

    /**
     * The UI is set first and reads the empty lists; the first load then fills them and
     * recomposes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(topBar = {
                AppTopBar(getString(R.string.browser_menu_bookmark), onBackClick = { finish() })
            }) { paddingValues ->
                BookmarkContent(paddingValues)
            }
        }
        // Starts the first read; later reads come from onRestart and moveSelected.
        loadList()
    }

    /** Lists the folder again when the user comes back from a screen opened from here. */
    override fun onRestart() {
        super.onRestart()
        loadList()
    }

    /** Loads the folder's entries in the background into folderList and bookmarkList. */
    fun loadList() {
        // Raised on the calling thread before the background work starts, so the dialog appears at
        // once.
        isLoading.value = true
        // With no extra this is the top-level screen, so ROOT_FOLDER_ID (0) is listed.
        val folderId = intent.getLongExtra(INTENT_FOLDER_ID, ROOT_FOLDER_ID)
        // The database read runs off the UI thread; only the list updates further down go back to
        // it.
        MainApplication.instance.executor.execute {
            val bookmarks: MutableList<BookmarkData> = mutableListOf()
            val folders: MutableList<BookmarkFolderData> = mutableListOf()

            // お気に入り・フォルダ一覧
            BookmarkDataService.getInstance().getBookmarkList(folderId).forEach {
                // Folders and bookmarks are split into two lists, which keeps folders above
                // bookmarks in the view whatever order the service returns.
                if (it.isFolder) {
                    // フォルダは先に追加する
                    // The listed folder is their parent (-1, the default folder, for the top
                    // level): a row menu's move opens the picker there.
                    folders.add(BookmarkFolderData(it.id, it.name, folderId))
                } else {
                    bookmarks.add(it)
                }
            }

            // Snapshot lists are replaced on the UI thread, and clearing each list before
            // refilling keeps a reload from duplicating rows.
            runOnUiThread {
                folderList.clear()
                folderList.addAll(folders)
                bookmarkList.clear()
                bookmarkList.addAll(bookmarks)
                isLoading.value = false
            }
        }
    }

    /**
     * Moves the row whose menu opened the folder picker into the folder picked. selectedIndex is
     * a position in folderList, or -1 minus a position in bookmarkList; the default folder comes
     * without an id and means none (a top-level folder, a bookmark outside any folder).
     */
    fun moveSelected(data: Intent) {
        // -1L is both the "no extra" default and the default folder's answer; either way it
        // becomes null.
        var folderId: Long? = data.getLongExtra(INTENT_FOLDER_ID, -1L)
        if (folderId == -1L) {
            folderId = null
        }
        // Example: selectedIndex 2 moves folderList[2], so its parent becomes the picked id.
        if (selectedIndex >= 0) {
            val folder = folderList[selectedIndex]
            folder.parent = folderId
            DaoManager.instance.updateBookmarkFolder(folder)
        } else {
            // Example: selectedIndex -3 gives -1 - (-3) = 2, so bookmarkList[2] is moved into the
            // picked folder.
            val bookmark = bookmarkList[-1 - selectedIndex]
            bookmark.folder = folderId
            DaoManager.instance.updateBookmark(bookmark)
        }
        // Reloads this level so a row moved into another folder leaves this list.
        loadList()
    }

    /** A row menu item run by ItemClickAction (kind 2 a bookmark's menu, 1 a folder's; 0 edit, 1 move). */
    @Composable
    fun RowMenuItem(label: String, action: ItemClickAction) {
        DropdownMenuItem(
            text = {
                Text(text = label)
            },
            onClick = {
                action.invoke()
            }
        )
    }

    @Composable
    fun BookmarkContent(paddingValues: PaddingValues) {
        // One lazy list holds both kinds of rows, and each kind's index is its position in its own
        // list, which is what the delete and move states expect.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .background(AppColors.background)
        ) {
            // Folders are drawn first, with index as a folderList position.
            itemsIndexed(folderList) { index, folder ->
                FolderRow(folder, index)
            }
            // Bookmarks follow, with index as a bookmarkList position.
            itemsIndexed(bookmarkList) { index, bookmark ->
                BookmarkRow(bookmark, index)
            }
            // The add-folder row always comes last, even on an empty level.
            item {
                NewFolderRow()
            }
        }
        // Shown on top of the list while loadList is running.
        AdBlockDialogs.LoadingDialog(isLoading.value)
        // The dialog stays in the composition while the state holds an index; both buttons reset
        // it to -1 to close it.
        if (isDeleteFolder.intValue != -1) {
            AdBlockDialogs.AdDialog(
                getString(R.string.bookmark_folder_delete_title),
                getString(R.string.bookmark_folder_delete_message),
                ok = {
                    // Only the folder itself is deleted; what it holds stays in the database.
                    val folder = folderList.removeAt(isDeleteFolder.intValue)
                    DaoManager.instance.deleteBookmarkFolder(folder.id)
                    isDeleteFolder.intValue = -1
                },
                cancel = {
                    isDeleteFolder.intValue = -1
                }
            )
        }
        // The bookmark dialog works the same way: ok removes the row from the list and deletes it
        // by id, and either button closes it.
        if (isDeleteBookmark.intValue != -1) {
            AdBlockDialogs.AdDialog(
                getString(R.string.bookmark_delete_title),
                getString(R.string.bookmark_delete_message),
                ok = {
                    val bookmark = bookmarkList.removeAt(isDeleteBookmark.intValue)
                    DaoManager.instance.deleteBookmark(bookmark.id)
                    isDeleteBookmark.intValue = -1
                },
                cancel = {
                    isDeleteBookmark.intValue = -1
                }
            )
        }
    }

    @Composable
    fun FolderRow(result: BookmarkFolderData, index: Int) {
        // Whether this row's settings menu is open. It is remembered per row, so opening one row's
        // menu leaves the others closed.
        val checked = remember {
            mutableStateOf(false)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Opens the same screen for this folder through bookmarkFile, so that
                    // instance's OK result comes back here and is passed up.
                    bookmarkFile.launch(
                        Intent(this@ElroRixBookmarkListActivity, ElroRixBookmarkListActivity::class.java)
                            .putExtra(INTENT_FOLDER_ID, result.id ?: ROOT_FOLDER_ID)
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icon_folder),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                colorFilter = ColorFilter.tint(AppColors.onBackground)
            )
            Text(
                text = result.name,
                modifier = Modifier.weight(1f),
                color = AppColors.onBackground,
                fontSize = 16.sp,
                maxLines = 1
            )
            // a folder with id -1 has no settings menu
            if (result.id != -1L) {
                // The Box anchors the dropdown to the settings icon.
                Box {
                    Image(
                        painter = painterResource(R.mipmap.browser_settings),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                checked.value = true
                            }
                            .padding(horizontal = 8.dp)
                            .width(24.dp)
                            .height(24.dp),
                        colorFilter = ColorFilter.tint(AppColors.onBackground)
                    )
                    // Edit and move are built by ItemClickAction and get the same state that opens
                    // this menu; delete closes the menu itself and hands the row index to the
                    // folder delete dialog.
                    DropdownMenu(
                        expanded = checked.value,
                        onDismissRequest = {
                            checked.value = false
                        }
                    ) {
                        // Edit renames the folder; move picks its new parent.
                        @Suppress("UNCHECKED_CAST")
                        val menuState = checked as MutableState<Any?>
                        // Both items give the activity, the folder and its folderList index, with
                        // kind 1 for a folder row; only the action number differs (0 for edit, 1
                        // for move).
                        RowMenuItem(getString(R.string.browser_bookmark_edit), ItemClickAction(this@ElroRixBookmarkListActivity, 0, result, index, menuState, 1))
                        RowMenuItem(getString(R.string.browser_bookmark_move), ItemClickAction(this@ElroRixBookmarkListActivity, 1, result, index, menuState, 1))
                        DropdownMenuItem(
                            text = {
                                Text(text = getString(R.string.bookmark_folder_delete_title))
                            },
                            onClick = {
                                checked.value = false
                                isDeleteFolder.intValue = index
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun BookmarkRow(result: BookmarkData, index: Int) {
        // Open flag for this bookmark's menu, kept per row in the same way as in FolderRow.
        val checked = remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The bookmark opens in the browser, which takes this list's place.
                        startActivity(
                            Intent(this@ElroRixBookmarkListActivity, BrowserActivity::class.java)
                                .putExtra("url", result.url)
                        )
                        finish()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The host is parsed from the URL once per URL and kept across recompositions of this row.
                val host = remember(result.url) {
                    // runCatching catches the exception URI throws on a malformed URL, and leaves
                    // the host null.
                    mutableStateOf(
                        runCatching { URI(result.url).host }.getOrNull()
                    )
                }
                // The icon is fetched from a favicon service for the parsed host at 32 px and
                // shown in a 40 dp box.
                UrlImage(
                    "http://www.google.com/s2/favicons?sz=32&domain=${host.value}",
                    Modifier
                        .padding(8.dp)
                        .width(40.dp)
                        .height(40.dp)
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                ) {
                    Text(
                        text = result.name,
                        color = AppColors.onBackground,
                        fontSize = 16.sp,
                        maxLines = 1
                    )
                    Text(
                        text = result.url,
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        maxLines = 1
                    )
                }
                // The bookmark menu has edit, move and delete items; only move goes through
                // ItemClickAction, with kind 2 for a bookmark row.
                Box {
                    Image(
                        painter = painterResource(R.mipmap.browser_settings),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                checked.value = true
                            }
                            .padding(horizontal = 8.dp)
                            .width(24.dp)
                            .height(24.dp),
                        colorFilter = ColorFilter.tint(AppColors.onBackground)
                    )
                    DropdownMenu(
                        expanded = checked.value,
                        onDismissRequest = {
                            checked.value = false
                        }
                    ) {
                        // Edit opens its screen directly by bookmark id. The changes show up here
                        // after returning, because onRestart reloads the list.
                        DropdownMenuItem(
                            text = {
                                Text(text = getString(R.string.browser_bookmark_edit))
                            },
                            onClick = {
                                checked.value = false
                                startActivity(
                                    Intent(this@ElroRixBookmarkListActivity, ElroRixEditBookmarkActivity::class.java)
                                        .putExtra("bookmark_id", result.id)
                                )
                            }
                        )
                        // Move picks the bookmark's new folder.
                        @Suppress("UNCHECKED_CAST")
                        RowMenuItem(getString(R.string.browser_bookmark_move), ItemClickAction(this@ElroRixBookmarkListActivity, 1, result, index, checked as MutableState<Any?>, 2))
                        // As with folders, delete closes the menu and stores the bookmarkList
                        // index that opens the confirm dialog.
                        DropdownMenuItem(
                            text = {
                                Text(text = getString(R.string.bookmark_delete_title))
                            },
                            onClick = {
                                checked.value = false
                                isDeleteBookmark.intValue = index
                            }
                        )
                    }
                }
            }
            // Only bookmark rows get a divider; folder rows and the add row have none.
            HorizontalDivider(color = AppColors.divider)
        }
    }

    @Composable
    fun NewFolderRow() {
        // Uses startActivity, not bookmarkFile, so its result is ignored; the new folder appears
        // through the onRestart reload.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The new folder is made at the top level; its screen can pick a parent.
                    startActivity(Intent(this@ElroRixBookmarkListActivity, ElroRixAddFolderActivity::class.java))
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.folder_add),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                colorFilter = ColorFilter.tint(AppColors.onBackground)
            )
            Text(
                text = getString(R.string.browser_folder_new),
                color = AppColors.onBackground,
                fontSize = 16.sp
            )
        }
    }
}
