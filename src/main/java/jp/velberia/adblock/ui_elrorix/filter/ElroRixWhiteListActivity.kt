/*
 * Shows the white-list editor as three pager tabs: user apps and system apps with check boxes, and
 * sites with on/off switches. onCreate sets isLoading and queues WhiteListTask 1 on the
 * application executor. onDestroy queues WhiteListTask 0, then compares urlItems and appList with
 * the savedUrls and savedAppSelection snapshots and calls d_2.p when they differ. The current page
 * is copied into countState, so the top bar's selection menu and onBackPressed act only on the
 * sites tab. Sites are added through the editor dialog, whose text lives in searchText, and
 * checked sites are deleted in selection mode.
 */
package jp.velberia.adblock.ui_elrorix.filter

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.vpn.model.AppInfo
import jp.velberia.adblock.vpn.model.UrlData
import kotlinx.coroutines.launch
import jp.velberia.adblock.R
import app.ui.lambda.AdBlockDialogs.LoadingDialog
import elrorix.filter.ui.WhiteListAction
import elrorix.filter.ui.WhiteListTask
import app.selection.LambdaDispatcher2
import jp.velberia.adblock.ui_elrorix.browser.NavigateUpButton
import ui.theme.AppColors

class ElroRixWhiteListActivity : ComponentActivity() {

    companion object {
        const val MAX_LIST_ITEM_SIZE_IN_FREE = 0
    }

    var selectedUrl: UrlData? = null
    val isLoading = mutableStateOf(false)
    val showEditor = mutableStateOf(false)
    val searchText = mutableStateOf("")
    /**
     * These are snapshot state lists, so adding, removing or replacing an entry redraws the
     * matching tab. The list itself tracks only those structural changes, so each row keeps its
     * own remembered state for the check box or switch.
     */
    val userApps = mutableStateListOf<AppInfo>()
    val systemApps = mutableStateListOf<AppInfo>()
    val urlItems = mutableStateListOf<UrlData>()
    val selectionMode = mutableStateOf(false)
    /**
     * hasSelection matters only while selectionMode is true. The delete button and onBackPressed
     * always reset both flags together.
     */
    val hasSelection = mutableStateOf(false)
    /**
     * Holds the pager's current page: 0 for user apps, 1 for system apps, 2 for sites.
     * renderTopBar and onBackPressed read it outside the pager.
     */
    val countState = mutableIntStateOf(0)
    /**
     * No composable here reads these plain lists. onDestroy compares them by position: savedUrls
     * against urlItems on url and enabled, and savedAppSelection against appList's isSelected.
     */
    val appList = ArrayList<AppInfo>()
    val savedAppSelection = ArrayList<Boolean>()
    val savedUrls = ArrayList<UrlData>()

    /** Tabs for user apps, system apps and URLs, plus the loading indicator and the editor dialog. */
    @Composable
    fun renderContent(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .padding(innerPadding)
        ) {
            // The order of the titles must match the page numbers in the when below and the value
            // 2 that marks the sites tab elsewhere.
            val titles = listOf(R.string.filter_user_app, R.string.filter_system_app, R.string.filter_white_list_url)
            val pagerState = rememberPagerState { titles.size }
            // This runs on every composition of renderContent. A swipe changes currentPage and
            // recomposes, which also updates the tab highlight, the top bar menu and the back
            // handling.
            countState.intValue = pagerState.currentPage
            val scope = rememberCoroutineScope()
            TabRow(
                selectedTabIndex = countState.intValue,
                containerColor = Color.White,
                contentColor = AppColors.primary
            ) {
                // A tab click only starts the pager animation in a coroutine. countState follows
                // once currentPage actually changes, not on the click itself.
                titles.forEachIndexed { index, titleRes ->
                    Tab(
                        selected = countState.intValue == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(stringResource(titleRes)) }
                    )
                }
            }
            // titles.size fixes the page count at 3. Any page number above 1 goes to the sites
            // list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                when (page) {
                    0 -> renderUserAppList()
                    1 -> renderSystemAppList()
                    else -> renderBody()
                }
            }
        }
        // The loading dialog is drawn over the tabs whenever isLoading is true, and onCreate sets
        // that flag before queuing the load.
        LoadingDialog(isLoading.value)
        if (showEditor.value) {
            renderDialog()
        }
    }

    /**
     * The text field sits in the dialog's title slot and is bound to searchText, which
     * getSearchText and inputUrl return.
     */
    @Composable
    fun renderDialog() {
        // Confirm adds the typed site (WhiteListAction 4); cancel and dismiss just hide the dialog.
        // searchText is never cleared here, so earlier text is still shown when the dialog reopens.
        AlertDialog(
            onDismissRequest = { setShowEditor(false) },
            confirmButton = {
                TextButton(onClick = WhiteListAction(this@ElroRixWhiteListActivity, 4)) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { setShowEditor(false) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            icon = { Icon(Icons.Default.Add, contentDescription = null) },
            title = {
                TextField(
                    value = searchText.value,
                    onValueChange = { text: String -> searchText.value = text },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }

    @Composable
    fun renderUserAppList() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // items works by position, so remember(app) resets a row's box when a different
            // AppInfo lands in that slot. The write to app.isSelected is the value onDestroy's app
            // check reads through appList.
            items(userApps) { app ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null appName shows as an empty label instead of failing.
                    Text(app.appName ?: "", Modifier.weight(1f).padding(16.dp), color = AppColors.onBackground)
                    // The box's state is kept as SelectionToggle keeps it, and copied into the app.
                    val selected = remember(app) { mutableStateOf(app.isSelected) }
                    Checkbox(checked = selected.value, onCheckedChange = { selected.value = it; app.isSelected = it })
                }
            }
        }
    }

    /** URL list with the delete button (selection mode only) and the add button. */
    @Composable
    fun renderBody() {
        // BottomCenter puts the button row at the bottom, on top of the end of the list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(urlItems) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            // A tap edits the site in the dialog (LambdaDispatcher2 15).
                            .clickable { LambdaDispatcher2(15, this@ElroRixWhiteListActivity, item).invoke() }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // In selection mode a check box marks the site for the delete button.
                        if (selectionMode.value) {
                            // This remember sits inside the if, so its state is dropped when
                            // selection mode ends. When the mode returns, each box starts again
                            // from item.isChecked.
                            val checked = remember(item) { mutableStateOf(item.isChecked) }
                            Checkbox(checked.value, {
                                checked.value = it
                                item.isChecked = it
                                // Recomputed by scanning every site. Example: with two sites
                                // ticked, unticking one leaves any true and the delete button
                                // stays. Unticking the second makes it false and hides the button.
                                hasSelection.value = urlItems.any { url -> url.isChecked }
                            })
                        }
                        // WhiteListAction 4 changes the site in place, so its text is drawn again
                        // when the dialog closes.
                        key(showEditor.value) {
                            Text(text = item.url, modifier = Modifier.weight(1f), color = AppColors.onBackground)
                        }
                        // The switch turns the site on or off, copied into the entry as EnabledToggle 1 does.
                        val enabled = remember(item) { mutableStateOf(item.enabled) }
                        Switch(enabled.value, {
                            enabled.value = it
                            item.enabled = it
                        })
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Spacer keeps the add button at the right edge whether or not the delete
                // button is shown.
                if (selectionMode.value && hasSelection.value) {
                    // Removes every ticked site in one pass, then leaves selection mode. The
                    // removed sites also drop out of the urlItems that onDestroy compares.
                    FloatingActionButton(
                        onClick = {
                            urlItems.removeAll { it.isChecked }
                            selectionMode.value = false
                            hasSelection.value = false
                        },
                        modifier = Modifier.padding(16.dp),
                        containerColor = AppColors.primary
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                }
                Spacer(Modifier.weight(1f))
                // Opens the editor showing whatever searchText still holds.
                FloatingActionButton(
                    onClick = { setShowEditor(true) },
                    modifier = Modifier.padding(16.dp),
                    containerColor = AppColors.primary
                ) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.filter_add))
                }
            }
        }
    }

    @Composable
    fun renderSystemAppList() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(systemApps) { app ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(app.appName ?: "", Modifier.weight(1f).padding(16.dp), color = AppColors.onBackground)
                    // The box's state is kept as SelectionToggle keeps it, and copied into the app.
                    val selected = remember(app) { mutableStateOf(app.isSelected) }
                    Checkbox(checked = selected.value, onCheckedChange = { selected.value = it; app.isSelected = it })
                }
            }
        }
    }

    /**
     * The title, the back button (WhiteListAction 2) and, on the sites tab, the menu that turns
     * selection mode on (LambdaDispatcher2 14).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderTopBar() {
        TopAppBar(
            title = { Text(stringResource(R.string.filter_white_list)) },
            navigationIcon = { NavigateUpButton(WhiteListAction(this@ElroRixWhiteListActivity, 2)) },
            actions = {
                val expanded = remember { mutableStateOf(false) }
                if (countState.intValue == 2) {
                    // The menu button appears only on the sites tab. The DropdownMenu stays
                    // composed on every tab but can be opened only through this button.
                    IconButton(onClick = { expanded.value = true }) {
                        Icon(Icons.Default.MoreVert, stringResource(R.string.filter_menu_select))
                    }
                }
                DropdownMenu(expanded.value, { expanded.value = false }) {
                    // The action receives the remembered expanded state along with the activity.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.filter_menu_select)) },
                        onClick = { LambdaDispatcher2(14, this@ElroRixWhiteListActivity, expanded).invoke() }
                    )
                }
            }
        )
    }

    /**
     * Example: on the sites tab with two ticks, the first back clears both ticks and leaves
     * selection mode. A second back reaches super and closes the screen. On the app tabs, back
     * closes the screen at once.
     */
    override fun onBackPressed() {
        // On the URL tab, back first leaves selection mode
        if (selectionMode.value && countState.intValue == 2) {
            selectionMode.value = false
            hasSelection.value = false
            // The flags are cleared in the entries too, because the check boxes rebuild from
            // isChecked the next time selection mode turns on.
            for (url in urlItems) {
                url.isChecked = false
            }
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(topBar = { renderTopBar() }) { innerPadding ->
                renderContent(innerPadding)
            }
        }
        // Set before the task is queued. The load (WhiteListTask 1) clears the flag from its own
        // thread once the lists are read.
        isLoading.value = true
        MainApplication.instance.executor.execute(WhiteListTask(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the app selection and the sites (WhiteListTask 0).
        MainApplication.instance.executor.execute(WhiteListTask(this, 0))

        // Notify only when the URL list or the app selection changed
        if (urlItems.size == savedUrls.size) {
            for (index in 0 until urlItems.size) {
                if (urlItems[index].url != savedUrls[index].url ||
                    urlItems[index].enabled != savedUrls[index].enabled
                ) {
                    com.bumptech.glide.d_2.p(this)
                    return
                }
            }
            // Reached only when every site matches. A different app-list size skips this loop and
            // falls through to the final call, and equal sizes with all flags equal return without
            // calling.
            if (appList.size == savedAppSelection.size) {
                var changed = false
                for (index in 0 until appList.size) {
                    if (appList[index].isSelected != savedAppSelection[index]) {
                        changed = true
                        break
                    }
                }
                if (!changed) {
                    return
                }
            }
        }
        com.bumptech.glide.d_2.p(this)
    }

    /**
     * getSearchText and inputUrl both return the live field text as typed, untrimmed and possibly
     * empty.
     */
    fun getSearchText(): String = searchText.value

    /** The typed site, as WhiteListAction reads it. */
    fun inputUrl(): String = getSearchText()

    /**
     * While this flag is true, renderContent draws renderDialog. Every change also re-keys the
     * site texts in renderBody, which redraws them.
     */
    fun setShowEditor(value: Boolean) {
        showEditor.value = value
    }
}
