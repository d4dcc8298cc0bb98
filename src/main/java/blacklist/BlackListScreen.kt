package blacklist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import elrorix.filter.ui.BlackListSyncTask
import elrorix.filter.ui.FilterDialogAction
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.browser.NavigateUpButton
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import ui.theme.AppColors

/** The black list screen: its top bar (back button, title, the menu that starts selecting) and its content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlackListScreen(activity: ElroRixBlackListActivity) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.filter_black_list)) },
                // The back button closes the screen (FilterDialogAction 2).
                navigationIcon = { NavigateUpButton(FilterDialogAction(activity, 2)) },
                actions = {
                    val expanded = remember { mutableStateOf(false) }
                    IconButton(onClick = { expanded.value = true }) { Icon(Icons.Default.MoreVert, stringResource(R.string.filter_menu_select)) }
                    DropdownMenu(expanded.value, { expanded.value = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.filter_menu_select)) },
                            onClick = {
                                expanded.value = false
                                activity.selectionMode.value = true
                            }
                        )
                    }
                }
            )
        }
    ) { innerPadding -> activity.renderContent(innerPadding) }
}

/**
 * One row per listed site: in selection mode a check box (a checked row can be deleted), the site,
 * and its switch; a tap edits the site, a long tap starts selecting.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.urlItems(activity: ElroRixBlackListActivity) {
    items(activity.urlList) { url ->
        Column {
            Row(
                Modifier.fillMaxWidth().combinedClickable(
                    onLongClick = { activity.selectionMode.value = true },
                    onClick = {
                        activity.selectedUrl = url
                        activity.searchQuery.value = url.url
                        activity.setShowDialog(true)
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (activity.selectionMode.value) {
                    val checked = remember(url) { mutableStateOf(url.isChecked) }
                    Checkbox(checked.value, {
                        checked.value = it
                        url.isChecked = it
                        activity.hasSelection.value = activity.urlList.any { item -> item.isChecked }
                    })
                }
                Text(url.url, Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 8.dp), color = AppColors.onBackground)
                // The switch state is copied into the entry, as EnabledToggle does.
                val enabled = remember(url) { mutableStateOf(url.enabled) }
                Switch(enabled.value, {
                    enabled.value = it
                    url.enabled = it
                }, Modifier.padding(end = 16.dp))
            }
            HorizontalDivider(color = AppColors.divider)
        }
    }
}

/** The dialog's OK: adds or changes the typed site (FilterDialogAction 4). */
@Composable
fun ConfirmButton(activity: ElroRixBlackListActivity) {
    TextButton(onClick = FilterDialogAction(activity, 4)) { Text(stringResource(android.R.string.ok)) }
}

/** The dialog's cancel (FilterDialogAction 3). */
@Composable
fun DismissButton(activity: ElroRixBlackListActivity) {
    TextButton(onClick = FilterDialogAction(activity, 3)) { Text(stringResource(android.R.string.cancel)) }
}

/** The dialog's field for the site. */
@Composable
fun DialogText(activity: ElroRixBlackListActivity) {
    TextField(
        activity.searchQuery.value,
        { activity.searchQuery.value = it },
        Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.filter_dialog_hint)) },
        singleLine = true
    )
}

/** Drops the checked sites and leaves selection mode (FilterDialogAction's delete). */
fun deleteCheckedUrls(activity: ElroRixBlackListActivity) {
    FilterDialogAction(activity, 5).invoke()
    activity.hasSelection.value = false
}

/** Reads the stored black list into the screen (BlackListSyncTask 1). */
fun loadBlackList(activity: ElroRixBlackListActivity) {
    BlackListSyncTask(activity, 1).run()
}

/** Stores the screen's black list (BlackListSyncTask 0). */
fun saveBlackList(activity: ElroRixBlackListActivity) {
    BlackListSyncTask(activity, 0).run()
}

/** The icons and the dialog title of the black list screen. */
object FilterComposables {
    val selectionActionIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, stringResource(R.string.delete)) }
    val mainActionIcon: @Composable () -> Unit = { Icon(Icons.Default.Add, stringResource(R.string.filter_add)) }
    val dialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.filter_dialog_title)) }
}
