/*
 * Shows the browser history as a Compose list backed by two snapshot state lists: allHistory,
 * filled on the app executor when the activity is created, and filteredHistory, which holds the
 * matches of a search. The top bar and the back press toggle isSearchActive, which switches the
 * body between the search field with flat matches and the full list grouped under per-day date
 * headers. One entry is deleted through deleteHistory, from the store and both lists. The
 * confirmation dialog deletes everything by clearing the store on the executor and then both
 * lists. isLoading drives the loading dialog around each background job and is reset through
 * runOnUiThread when the job ends.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.elrorix.ui.HistoryMenuAction
import app.selection.RemoveMethods
import app.ui.lambda.AdBlockDialogs
import image.FileImage
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import java.io.File
import java.util.Locale
import ui.theme.AppColors
import app.theme.ThemeStyles

/**
 * ブラウザ履歴Activity（AdNonの配色に統一）
 */
class ElroRixBrowserHistoryActivity : ComponentActivity() {
    companion object {
        /** Read by the merged classes' cases to load this class before they use it. */
        @JvmField
        val defaultIndex = 0
    }

    /**
     * Each of these is Compose state read inside setContent, so writing it recomposes the screen:
     * isLoading shows the loading dialog, showDeleteDialog shows the delete-all confirmation, and
     * isSearchActive picks the search layout and the top bar icons.
     */
    val isLoading = mutableStateOf(false)
    val showDeleteDialog = mutableStateOf(false)
    val isSearchActive = mutableStateOf(false)
    
    // 全履歴データ
    val allHistory = mutableStateListOf<BrowserHistoryData>()
    // フィルタ後の履歴データ
    val filteredHistory = mutableStateListOf<BrowserHistoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeStyles.AppTheme {
                Scaffold(
                    topBar = {
                        // タイトルバー
                        AppTopBar(
                            appName = if (isSearchActive.value) null else getString(R.string.browser_history_title),
                            onBackClick = { finish() },
                            addSearchIcon = !isSearchActive.value,
                            addCloseIcon = isSearchActive.value,
                            addDeleteIcon = !allHistory.isEmpty(),
                            onSearchIconClick = { isSearchActive.value = true },
                            onCloseIconClick = {
                                // Leaving search drops the matches of the ended search.
                                isSearchActive.value = false
                                filteredHistory.clear()
                            },
                            onDeleteIconClick = {
                                showDeleteDialog.value = true
                            }
                        )

                    }
                ) { paddingValues ->
                    HistoryContent(paddingValues)
                }
            }
        }
        // Set in the same onCreate pass as setContent and before the load starts, so the loading
        // dialog is up until the executor job resets it.
        isLoading.value = true
        // 履歴データを非同期で読み込む
        MainApplication.instance.executor.execute {
            // Cleared so the load starts from an empty list; loadHistory is handed this list to
            // fill.
            allHistory.clear()
            RemoveMethods.loadHistory(this, allHistory)
            // isLoading is reset on the main thread, where the Compose dialog reads it.
            runOnUiThread {
                isLoading.value = false
            }
        }
    }

    /**
     * Lays out the body under the top bar. A warning-coloured line comes first and also opens the
     * delete-all dialog. Then one of three views follows, tested in order: the search view
     * whenever search is active, even with no history; the empty message when allHistory is empty;
     * otherwise the grouped list. The loading and confirmation dialogs are composed after the
     * column.
     */
    @Composable
    fun HistoryContent(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
        ) {
            Text(
                text = stringResource(R.string.browser_history_delete_msg),
                color = AppColors.warning,
                fontSize = 18.sp,
                modifier = Modifier
                    .clickable {
                        showDeleteDialog.value = true
                    }
                    .padding(16.dp)
            )
            if (isSearchActive.value) {
                // Search mode: the field, then the matches (without date headers).
                SearchField(this@ElroRixBrowserHistoryActivity, 5)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Matches are shown without date headers, in the order filterHistory added
                    // them, which is allHistory's order.
                    items(filteredHistory) { item -> ShowHistoryItem(item) }
                }
            } else if (allHistory.isEmpty()) {
                Text(
                    text = stringResource(R.string.browser_none_history_msg),
                    color = AppColors.onBackground,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            } else {
                ShowHistoryList()
            }
        }
        
        // ローディングダイアログ
        AdBlockDialogs.LoadingDialog(
            isLoading.value
        )

        // 削除確認ダイアログ
        if (showDeleteDialog.value) {
            // On OK the confirmation closes at once and the loading dialog covers the deletion
            // until the executor job finishes.
            AdBlockDialogs.AdDialog(
                title = getString(R.string.msg_history_delete),
                message = null,
                confirmRes = R.string.btn_delete,
                dismissRes = R.string.btn_cancel,
                ok = {
                    showDeleteDialog.value = false
                    isLoading.value = true
                    MainApplication.instance.executor.execute {
                        // The store is cleared before the lists; once allHistory is empty the top
                        // bar drops its delete icon and the body shows the empty message.
                        DaoManager.instance.deleteAllBrowserHistoryData()
                        allHistory.clear()
                        filteredHistory.clear()
                        runOnUiThread {
                            isLoading.value = false
                        }
                    }
                },
                cancel = {
                    showDeleteDialog.value = false
                }
            )
        }
    }

    /**
     * Shows every entry of allHistory in its stored order, with a DateHeader above each entry
     * whose day differs from the entry just before it.
     */
    @Composable
    fun ShowHistoryList() {
        // リスト
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            val displayList = allHistory
            itemsIndexed(displayList) { index, item: BrowserHistoryData ->
                // A date header opens each day.
                if (index == 0 || !AdBlockDialogs.isSameDay(item.timestamp, displayList[index - 1].timestamp)) {
                    DateHeader(item.timestamp)
                }
                ShowHistoryItem(item)
            }
        }
    }

    /**
     * Draws one row: the icon, the title and URL cut to one line each, and a close image that
     * deletes the entry at once. A tap opens the URL in BrowserActivity and closes this screen. A
     * long press opens the row's menu; showItemMenu is remembered per item, so each row keeps its
     * own menu state.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ShowHistoryItem(data: BrowserHistoryData) {
        val showItemMenu = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onLongClick = {
                        showItemMenu.value = true
                    },
                    onClick = {
                        // The entry opens in the browser, which takes this list's place.
                        startActivity(Intent(this@ElroRixBrowserHistoryActivity, BrowserActivity::class.java).apply {
                            putExtra("url", data.url)
                        })
                        finish()
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FileImage(
                file = File(this@ElroRixBrowserHistoryActivity.filesDir.toString() + "/images/${data.icon}"),
                modifier = Modifier.padding(8.dp).size(24.dp)
            )
            // weight(1f) gives the text column the width left after the two 24dp images, so long
            // titles and URLs are cut to fit rather than pushing the close image aside.
            Column(
                modifier = Modifier.weight(1f)
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    text = data.title,
                    color = AppColors.onBackground,
                    fontSize = 14.sp,
                    maxLines = 1
                )
                Text(
                    text = data.url,
                    color = AppColors.textSecondary,
                    maxLines = 1,
                    fontSize = 12.sp
                )
            }
            Image(
                painter = painterResource(R.drawable.tab_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.onBackground),
                modifier = Modifier
                    .clickable {
                        // Deletes right away, without the confirmation dialog used for deleting
                        // everything.
                        deleteHistory(data)
                    }
                    .padding(horizontal = 8.dp)
                    .size(24.dp)
            )

        }
        HorizontalDivider(color = AppColors.divider)
        DropdownMenu(
            expanded = showItemMenu.value,
            onDismissRequest = { showItemMenu.value = false },
        ) {
            // New tab, new private tab, copy URL: HistoryMenuAction 0 closes the menu and does the
            // row's step.
            @Suppress("UNCHECKED_CAST")
            val menuState = showItemMenu as MutableState<Any?>
            // Each label's position here, 0 to 2, is the index passed to HistoryMenuAction, so
            // reordering these labels changes which step a row performs.
            listOf(
                R.string.browser_history_menu_new_tab,
                R.string.browser_history_menu_new_private_tab,
                R.string.browser_history_menu_copy
            ).forEachIndexed { index, label ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(label), color = AppColors.onBackground) },
                    onClick = HistoryMenuAction(this@ElroRixBrowserHistoryActivity, index, data, menuState)
                )
            }
            // 削除
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(R.string.btn_delete),
                        color = AppColors.warning
                    )
                },
                onClick = {
                    showItemMenu.value = false
                    deleteHistory(data)
                }
            )
        }

    }

    /** Deletes one entry from the store and from the list. */
    fun deleteHistory(data: BrowserHistoryData) {
        // The entry is removed from the store first, then from both lists; remove drops only the
        // first element equal to data and leaves a list unchanged if it does not hold the entry.
        DaoManager.instance.deleteBrowserHistoryData(data.id)
        allHistory.remove(data)
        filteredHistory.remove(data)
    }

    /**
     * 履歴をフィルタリングする
     */
    fun filterHistory(query: String) {
        // The result list is emptied first, so an empty query leaves no matches rather than
        // showing all entries.
        filteredHistory.clear()
        if (TextUtils.isEmpty(query)) {
            return
        }
        // 検索文字列で履歴をフィルタリング
        allHistory.forEach { data ->
            if (data.url.lowercase(Locale.getDefault()).contains(query) || data.title.lowercase(Locale.getDefault()).contains(query)) {
                filteredHistory.add(data)
            }
        }
    }

    /**
     * Back first leaves search mode and clears its matches, just as the top bar's close icon does;
     * only when search is not active does it close the screen.
     */
    override fun onBackPressed() {
        if (isSearchActive.value) {
            isSearchActive.value = false
            filteredHistory.clear()
        } else {
            super.onBackPressed()
        }
    }

}
