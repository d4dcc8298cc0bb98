/*
 * A block-list editing screen whose state lives in public Compose state fields. Outside functions
 * such as urlItems, loadBlackList, deleteCheckedUrls, the dialog buttons and saveBlackList reach
 * that state through the activity reference. onCreate shows the loading dialog and loads the list
 * on the application executor. Back first leaves selection mode before closing. onStop queues a
 * save, then compares urlList with originalUrls by position and calls d_2.p on the first
 * difference in size, url or enabled.
 */
package jp.velberia.adblock.ui_elrorix.filter

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import blacklist.BlackListScreen
import blacklist.ConfirmButton
import blacklist.DialogText
import blacklist.DismissButton
import blacklist.FilterComposables
import elrorix.filter.ui.FilterDialogAction
import blacklist.deleteCheckedUrls
import blacklist.loadBlackList
import blacklist.saveBlackList
import blacklist.urlItems
import com.bumptech.glide.d_2
import jp.velberia.adblock.MainApplication
import app.ui.lambda.AdBlockDialogs.LoadingDialog
import java.util.ArrayList
import ui.theme.AppColors

class ElroRixBlackListActivity : androidx.activity.ComponentActivity() {

    /**
     * A snapshot state list, so adding, removing or replacing items recomposes the LazyColumn.
     */
    val urlList = mutableStateListOf<jp.velberia.adblock.vpn.model.UrlData>()
    /**
     * A plain list that Compose does not observe. onStop compares urlList against it index by
     * index, so the two must share order for an unchanged list to count as equal.
     */
    val originalUrls = ArrayList<jp.velberia.adblock.vpn.model.UrlData>()
    val selectionMode = mutableStateOf(false)
    val hasSelection = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val showDialog = mutableStateOf(false)
    /**
     * A plain var rather than Compose state, so changing it alone triggers no recomposition.
     */
    var selectedUrl: jp.velberia.adblock.vpn.model.UrlData? = null
    val searchQuery = mutableStateOf("")

    @Composable
    fun renderContent(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.padding(innerPadding).fillMaxSize().background(AppColors.background),
            contentAlignment = Alignment.BottomCenter
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                urlItems(this@ElroRixBlackListActivity)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The delete button appears only while selection mode is on and something is
                // selected. Clearing either flag hides it.
                if (hasSelection.value && selectionMode.value) {
                    FloatingActionButton(
                        onClick = { deleteCheckedUrls(this@ElroRixBlackListActivity) },
                        modifier = Modifier.padding(16.dp),
                        containerColor = AppColors.primary,
                        content = FilterComposables.selectionActionIcon
                    )
                }
                // The weighted spacer pushes the add button to the trailing edge, whether or not
                // the delete button is present.
                Spacer(modifier = Modifier.weight(1f))
                FloatingActionButton(
                    onClick = FilterDialogAction(this@ElroRixBlackListActivity, 0),
                    modifier = Modifier.padding(16.dp),
                    containerColor = AppColors.primary,
                    content = FilterComposables.mainActionIcon
                )
            }
        }
        // The dialogs sit outside the Box, so they layer over the whole screen rather than the
        // bottom-aligned content.
        LoadingDialog(isRefreshing.value)
        if (showDialog.value) {
            renderDialog()
        }
    }

    @Composable
    fun renderDialog() {
        AlertDialog(
            onDismissRequest = { setShowDialog(false) },
            confirmButton = { ConfirmButton(this@ElroRixBlackListActivity) },
            dismissButton = { DismissButton(this@ElroRixBlackListActivity) },
            title = FilterComposables.dialogTitle,
            text = { DialogText(this@ElroRixBlackListActivity) }
        )
    }

    fun currentSearchQuery(): String = searchQuery.value

    /** The typed site, as FilterDialogAction reads it. */
    fun searchText(): String = currentSearchQuery()

    fun setShowDialog(value: Boolean) {
        showDialog.value = value
    }

    /**
     * While selecting, Back only clears selection mode, the selection flag and each item's check
     * mark. The activity stays open.
     */
    override fun onBackPressed() {
        if (selectionMode.value) {
            selectionMode.value = false
            hasSelection.value = false
            urlList.forEach { it.isChecked = false }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BlackListScreen(this)
        }
        // Set after setContent, so the loading dialog shows on the first frame. Nothing in this
        // class sets it back to false.
        isRefreshing.value = true
        MainApplication.instance.executor.execute {
            loadBlackList(this@ElroRixBlackListActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // The save runs on the executor. The comparison below does not wait for it.
        MainApplication.instance.executor.execute {
            saveBlackList(this)
        }
        // Example: 5 current items against 4 originals makes d_2.p run once and skips the loop.
        if (urlList.size != originalUrls.size) {
            d_2.p(this)
            return
        }
        // Only url and enabled are compared, so check marks never count. Example: same size but
        // item 2 switched from enabled to disabled makes d_2.p run once and return. A pure reorder
        // also counts as a change.
        for (i in urlList.indices) {
            if (urlList[i].url != originalUrls[i].url ||
                urlList[i].enabled != originalUrls[i].enabled
            ) {
                d_2.p(this)
                return
            }
        }
    }
}
