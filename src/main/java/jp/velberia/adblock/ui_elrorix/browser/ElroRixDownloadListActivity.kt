/*
 * Lists the system DownloadManager's downloads, each joined with the browser's own record of it,
 * and lets the user search, rename, share, copy the URL of or delete one. onCreate builds the
 * Compose screen, then loadData fills downloadList and the total size on the app executor. The
 * views read only state objects, so each write redraws them. Search mode swaps the rows shown for
 * filteredList, which filter fills from downloadList; the close icon and back both leave it and
 * empty the matches. The menu sets selectedIndex or renameData, whose dialogs then call delete or
 * rename, and rename reloads the whole list.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.ui.browser.model.DownloadData
import java.io.File
import java.util.Locale
import ui.theme.AppColors

class ElroRixDownloadListActivity : ComponentActivity() {
    companion object {
        /** Read by the merged classes' cases to load this class before they use it. */
        @JvmField
        val defaultIndex = 0
    }

    /**
     * Set in onCreate before loadData is queued; loadData and delete both use it.
     */
    lateinit var downloadManager: DownloadManager

    /**
     * True while the loading dialog shows: onCreate sets it after setContent, and loadData clears
     * it once the rows are in.
     */
    val isReady = mutableStateOf(false)
    /**
     * Switches the top bar between the title with its search icon and search mode, shows the
     * search field, and picks filteredList as the rows shown.
     */
    private val isSearchActive = mutableStateOf(false)
    /**
     * Index into downloadList (never into filteredList) of the row awaiting delete confirmation;
     * -1 while no confirmation dialog shows.
     */
    val selectedIndex = mutableIntStateOf(-1)

    /**
     * Until a load finds at least one row, this bare starting text stays, without the label that
     * loadData puts in front.
     */
    val totalSize = mutableStateOf("0.00GB")
    val downloadList = mutableStateListOf<DownloadData>()
    /** The download whose rename dialog shows; null while none does. */
    val renameData = mutableStateOf<DownloadData?>(null)
    /**
     * Search matches built by filter from downloadList; it holds the same DownloadData objects, so
     * delete can remove a row from both lists.
     */
    private val filteredList = mutableStateListOf<DownloadData>()

    /**
     * Order matters: downloadManager is set before loadData can run, and isReady turns true after
     * setContent so the loading dialog shows until the queued load ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        setContent {
            Scaffold(topBar = {
                AppTopBar(
                    if (isSearchActive.value) null else getString(R.string.browser_download_list),
                    onBackClick = { finish() },
                    addSearchIcon = !isSearchActive.value,
                    addCloseIcon = true,
                    onSearchIconClick = { isSearchActive.value = true },
                    onCloseIconClick = {
                        // In search mode the close icon ends the search and drops its matches.
                        if (isSearchActive.value) {
                            isSearchActive.value = false
                            filteredList.clear()
                        } else {
                            finish()
                        }
                    }
                )
            }) { paddingValues ->
                Content(paddingValues)
            }
        }
        isReady.value = true
        // The download query runs on the app pool instead of the main thread. The list and the
        // total reach the UI through the state objects, applied as one snapshot, which tells the
        // screen: a write to the global snapshot from this thread can be missed when the main
        // thread sends the global changes.
        MainApplication.instance.executor.execute { Snapshot.withMutableSnapshot { loadData() } }
    }

    private fun loadData() {
        // Clearing first lets rename call this again without duplicating rows.
        downloadList.clear()

        // The browser's records of its downloads: when each was queued and the name it was given.
        val records = DaoManager.instance.fetchAllDownloadData()
        // A Query with no filter matches every download DownloadManager holds, whatever its
        // status; the finally block closes the cursor even if reading a row throws.
        val query = DownloadManager.Query()
        val cursor = downloadManager.query(query)
        try {
        if (cursor != null && cursor.moveToFirst()) {
            var totalLength: Long = 0
            // Column indexes are looked up once and reused for every row.
            val columnTitle = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)
            val columnLocalUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
            val columnStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val columnSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            val columnId = cursor.getColumnIndex(DownloadManager.COLUMN_ID)

            do {
                val name = cursor.getString(columnTitle)
                val localUri = cursor.getString(columnLocalUri)
                val uri = cursor.getString(columnUri)
                val status = cursor.getInt(columnStatus)
                val totalFileSize = cursor.getLong(columnSize)
                val reason = cursor.getInt(columnReason)
                val id = cursor.getLong(columnId)
                // The size is added before the skip test, so a finished download whose local file
                // is gone still counts toward the total.
                totalLength += totalFileSize

                if (TextUtils.isEmpty(localUri) && status == DownloadManager.STATUS_SUCCESSFUL) {
                    // 已删除内容
                    continue
                }
                // A row with no matching record keeps DownloadManager's title and the default
                // timestamp of DownloadData.
                val downloadData =
                    DownloadData(id, localUri, name, uri, status, totalFileSize, reason)
                // The row shows the day (its date header) and the name (a rename) of its record.
                records.firstOrNull { it.downloadId == id }?.let {
                    downloadData.timestamp = it.timestamp
                    downloadData.name = it.name
                }
                downloadList.add(downloadData)
            } while (cursor.moveToNext())

            // Worked example: 1,610,612,736 bytes divided by 1024³ (1,073,741,824) is 1.5, printed
            // as 1.50 with the default locale's decimal mark, so the text reads the label then
            // 1.50GB.
            val totalGB = String.format(Locale.getDefault(), "%.2f", totalLength.toDouble() / (1024 * 1024 * 1024))
            totalSize.value = "${getString(R.string.browser_download_total)} ${totalGB}GB"
        }
        } finally {
            cursor?.close()
        }
        // The list is in: the loading dialog goes.
        isReady.value = false
    }

    /**
     * Back leaves search mode first, as the close icon does; only a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (isSearchActive.value) {
            isSearchActive.value = false
            filteredList.clear()
            return
        }
        super.onBackPressed()
    }

    /**
     * Reads totalSize, isSearchActive, downloadList, isReady, selectedIndex and renameData, so a
     * write to any of them redraws this screen.
     */
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            Text(
                text = totalSize.value,
                fontSize = 18.sp,
                color = AppColors.onBackground,
                modifier = Modifier.padding(16.dp)
            )

            if (isSearchActive.value) {
                SearchField(this@ElroRixDownloadListActivity, 7)
            }
            // The empty message tests downloadList, so in search mode with no matches nothing
            // shows beneath the search field.
            if (downloadList.isEmpty()) {
                Text(
                    text = stringResource(R.string.browser_none_file),
                    fontSize = 14.sp,
                    color = AppColors.onBackground,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            } else {
                DownloadListContent()
            }
        }
        // Drawn after the Column, over the list, while isReady is true.
        AdBlockDialogs.LoadingDialog(isReady.value)

        // The dialog reads the row by index into downloadList when drawn and again on confirm;
        // resetting the index to -1 after the delete closes it.
        if (selectedIndex.intValue >= 0) {
            AdBlockDialogs.AdDialog(
                title = downloadList[selectedIndex.intValue].name,
                message = null,
                cancel = { selectedIndex.intValue = -1 }) {
                delete(downloadList[selectedIndex.intValue])
                selectedIndex.intValue = -1
            }
        }

        // Set by the edit menu item: the name typed is the download's new name.
        renameData.value?.let { data ->
            AdBlockDialogs.FileNameDialog(data.name, cancel = { renameData.value = null }) { name ->
                renameData.value = null
                rename(data, name)
            }
        }
    }

    @Composable
    private fun DownloadListContent() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Both lists are snapshot state lists, so a new filter result or a delete redraws the
            // rows.
            val listContent = if (isSearchActive.value) filteredList else downloadList
            itemsIndexed(listContent) { index, item ->
                // Outside search, a date header opens each day.
                if (!isSearchActive.value &&
                    (index == 0 || !AdBlockDialogs.isSameDay(item.timestamp, listContent[index - 1].timestamp))
                ) {
                    // Each row is compared only with the one before it, in cursor order: rows on
                    // days A, A, B, A get headers before rows 0, 2 and 3.
                    DateHeader(item.timestamp)
                }
                DownloadItem(item, index)
            }
        }
    }

    @Composable
    private fun DownloadItem(data: DownloadData, index: Int) {
        // Remembered per row, so each row opens only its own menu.
        var expanded by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Only flips the flag on the shared DownloadData; nothing else in this file
                    // reads isChecked.
                    data.isChecked = !data.isChecked
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A finished download shows the downloaded icon; any other status, paused or failed
            // included, shows the progress icon.
            Image(
                painter = painterResource(id = if (data.status == DownloadManager.STATUS_SUCCESSFUL) R.drawable.downloaded else R.drawable.progress),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.onBackground),
                modifier = Modifier
                    .padding(8.dp)
                    .width(24.dp)
                    .height(24.dp)
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    text = data.name,
                    fontSize = 14.sp,
                    color = AppColors.onBackground,
                    maxLines = 1
                )
                Text(
                    text = data.url,
                    fontSize = 12.sp,
                    color = AppColors.textSecondary,
                    maxLines = 1
                )
            }

            Box {
                Image(
                    painter = painterResource(id = R.drawable.browser_settings),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppColors.onBackground),
                    modifier = Modifier
                        .clickable { expanded = true }
                        .padding(horizontal = 8.dp)
                        .width(24.dp)
                        .height(24.dp)
                )

                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.browser_bookmark_edit)) },
                        onClick = {
                            expanded = false
                            renameData.value = data
                        },
                        modifier = Modifier.fillMaxWidth()
                    )

                    HorizontalDivider(color = AppColors.divider)

                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.browser_menu_share)) },
                        onClick = {
                            expanded = false
                            share(data)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )

                    HorizontalDivider(color = AppColors.divider)

                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.browser_history_menu_copy)) },
                        onClick = {
                            expanded = false
                            // The download's URL goes to the clipboard as plain text.
                            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText("label", data.url))
                        },
                        modifier = Modifier.fillMaxWidth()
                    )

                    HorizontalDivider(color = AppColors.divider)
                    // indexOf finds the row in the full downloadList, so the index is right even
                    // when the row was tapped in the filtered list.
                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.browser_bookmark_delete)) },
                        onClick = {
                            expanded = false
                            selectedIndex.intValue = downloadList.indexOf(data)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        HorizontalDivider(color = AppColors.divider)
    }

    /** The downloaded file, from its local URI. */
    private fun fileOf(data: DownloadData) = File(Uri.parse(data.path).path ?: "")

    /** Shares the file through the chooser; the intent carries its content URI. */
    private fun share(data: DownloadData) {
        // fileOf takes the path of the local URI; a URI with no path gives File("").
        val file = fileOf(data)
        // The extension is the text after the last dot: "Report.PDF" gives "PDF", looked up as
        // "pdf". A name with no dot yields the whole name, and an unknown extension gives a null
        // type.
        val extension = file.name.substring(file.name.lastIndexOf(".") + 1)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        // FileProvider throws IllegalArgumentException when the file lies outside the paths set up
        // for the package-name-plus-".provider" authority.
        val contentUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.setDataAndType(contentUri, type)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // The grant flags let the app chosen in the chooser open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.browser_menu_share)))
    }

    /**
     * Deletes the file, its download and the browser's record of it (the list the View screen
     * shows), then the row.
     */
    private fun delete(data: DownloadData) {
        // Steps run in order: the file on disk, then the DownloadManager entry, then every browser
        // record with this download id, and last the row in both lists, so search results drop it
        // too.
        fileOf(data).delete()
        downloadManager.remove(data.id)
        for (stored in DaoManager.instance.fetchAllDownloadData()) {
            if (stored.downloadId == data.id) {
                DaoManager.instance.deleteDownloadData(stored.id)
            }
        }
        downloadList.remove(data)
        filteredList.remove(data)
    }

    /**
     * Renames the download: the browser's record of it takes the name (DaoManager.updateDownloadData,
     * as the View list's rename does), then the list is read again.
     */
    private fun rename(data: DownloadData, name: String) {
        // Every record with this download id takes the name; if none exists, nothing is stored and
        // the reload shows DownloadManager's title again.
        for (stored in DaoManager.instance.fetchAllDownloadData()) {
            if (stored.downloadId == data.id) {
                stored.name = name
                DaoManager.instance.updateDownloadData(stored)
            }
        }
        // loadData clears and rebuilds downloadList, so the row picks up the stored name from its
        // record.
        MainApplication.instance.executor.execute { loadData() }
    }

    /**
     * Matches are rebuilt from scratch on each call, and empty text leaves filteredList empty. A
     * row matches when its lowercased URL or name contains editStr as given: "pdf" matches a row
     * named "Report.pdf".
     */
    fun filter(editStr: String) {
        filteredList.clear()
        if (!TextUtils.isEmpty(editStr)) {
            for (item in downloadList) {
                if (item.url.lowercase(Locale.getDefault()).contains(editStr) ||
                    item.name.lowercase(Locale.getDefault()).contains(editStr)
                ) {
                    filteredList.add(item)
                }
            }
        }
    }

}
