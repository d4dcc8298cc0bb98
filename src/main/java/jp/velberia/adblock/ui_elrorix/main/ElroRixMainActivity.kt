package jp.velberia.adblock.ui_elrorix.main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.net.AppUtils
import app.ui.lambda.AdBlockDialogs
import app.ui.lambda.ElroRixBackgroundTask
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import com.bumptech.glide.f_2
import elrorix.filter.ui.NavigationAction
import elrorix.main.ui.MainActionCallback
import elrorix.main.ui.MainNavigationHandler
import elrorix.main.ui.MenuNavigation
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.vpn.model.PagerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Call
import ui.theme.AppColors
import app.theme.ThemeStyles

/**
 * The ElroRix main screen: the blocking status with the ad and phishing switches, the blocked counts
 * per period and in all, the period sheet, the tabs (home, YouTube, settings, others) and the drawer
 * menu to the other screens, and the dialogs (messages, notice hint, phishing-server error, update).
 * It follows the VPN status broadcasts.
 */
class ElroRixMainActivity : ComponentActivity() {

    companion object {
        /** Read by helper lambdas to load this class before they use it. */
        @JvmField
        val DEFAULT_CODE = 0

        /** Whether a network is available (MainActionCallback case 12). */
        @JvmStatic
        fun checkConnection(activity: ElroRixMainActivity): Boolean = AppUtils.isNetworkAvailable()
    }

    /** The tab shown: 0 home, 2 settings, 3 others (set by the navigation destinations). */
    val currentTab = mutableIntStateOf(0)

    /** A new notice waits: the bell shows so (block_sp bell_new). */
    val hasNewNotice = mutableStateOf(false)

    /** The period whose count is shown: 0 today, 1 yesterday, 2 this week, 3 this month, 4 last month. */
    val selectedTab = mutableIntStateOf(0)

    /** Blocked requests of the selected period. */
    val countText = mutableStateOf("0")

    /** Blocked requests in all. */
    val summaryValue = mutableStateOf("0")

    /** The counts per period, as last loaded from the store. */
    var pagerData: Array<PagerData>? = null

    /** The user wants ad blocking (kept while the VPN consent is asked). */
    var blockRequested = false

    /** The user wants phishing blocking. */
    var fishingRequested = false

    /** The ad-blocking switch as shown. */
    val primarySwitchState = mutableStateOf(false)

    /** The phishing-blocking switch as shown. */
    val secondarySwitchState = mutableStateOf(false)

    /** The VPN is starting (status 1 or 2). */
    val loadingState = mutableStateOf(false)

    /** A companion app holds an active licence (read by ElroRixBackgroundTask variant 0). */
    val isLicensed = mutableStateOf(false)

    /** The update download sheet is shown. */
    val bottomSheetVisible = mutableStateOf(false)

    /** The period sheet is shown. */
    val periodSheetVisible = mutableStateOf(false)

    /** The phishing list server failed: its dialog is shown. */
    val fishingServerError = mutableStateOf(false)

    /** The notification permission hint is shown. */
    val notificationHintVisible = mutableStateOf(false)

    /** The debug-log warning is shown. */
    val showWarningDialog = mutableStateOf(false)

    /** The notice to show (a JSON array of its texts), or "" for none. */
    val sourceDataJson = mutableStateOf("")

    /** The version an update offers, or "" when no update dialog is shown. */
    val appVersion = mutableStateOf("")

    /** A serial status message to show, or "". */
    val serialInput = mutableStateOf("")

    /** The message dialog's text, or "" when it is hidden. */
    val messageText = mutableStateOf("")

    /** Download progress of the update, 0 to 100. */
    val progress = mutableIntStateOf(0)

    /** The update is being downloaded. */
    val isDownloading = mutableStateOf(false)

    /** The running update download, so that it can be cancelled. */
    val pendingCalls = arrayOfNulls<Call>(1)

    /** The drawer menu. */
    val drawerState = DrawerState(DrawerValue.Closed)

    /** Scope of the screen's composition (drawer and sheet animations). */
    lateinit var coroutineScope: CoroutineScope

    /** Opens the serial reset screen for its result. */
    lateinit var mLauncher: ActivityResultLauncher<Intent>

    /** Follows the VPN status and error broadcasts. */
    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "jp.velberia.adblock.vpn.status_changed" ->
                    AdBlockDialogs.updateVpnState(this@ElroRixMainActivity, intent.getIntExtra("str_error", 0))
                "jp.velberia.adblock.vpn.packet" -> refreshCounts()
                "jp.velberia.adblock.vpn.server_error" -> fishingServerError.value = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("jp.velberia.adblock.vpn.status_changed")
        filter.addAction("jp.velberia.adblock.vpn.packet")
        filter.addAction("jp.velberia.adblock.vpn.server_error")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(statusReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(statusReceiver, filter)
        }
        mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // The licence gate: without an activated serial the screen closes.
        if (!f_2.D(this)) {
            finish()
            return
        }
        setContent {
            coroutineScope = rememberCoroutineScope()
            ThemeStyles.AppTheme(darkTheme = false) {
                MainScreen()
            }
        }
        // An upgrade request checks for an update and tells the result; otherwise the check runs
        // quietly when the licence status is fine, else that status is shown.
        if (intent.getBooleanExtra("upgrade", false)) {
            AdBlockDialogs.fetchRemoteConfig(this, true)
        } else {
            AdBlockDialogs.fetchRemoteConfigIfAvailable(this)
        }
        startVpnIfRequested(intent)
        f_2.Z(this, 2, null)
    }

    /** The open screen brought forward by the notification's switch or a widget: as at creation. */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startVpnIfRequested(intent)
    }

    /**
     * The notification's switch and the widgets open this screen with start_vpn: blocking starts
     * with ads on and phishing off.
     */
    private fun startVpnIfRequested(intent: Intent) {
        if (intent.getBooleanExtra("start_vpn", false)) {
            blockRequested = true
            fishingRequested = false
            AdBlockDialogs.requestVpnPermission(this)
        }
    }

    override fun onStart() {
        super.onStart()
        MainApplication.instance.activityFlags = MainApplication.instance.activityFlags or 1
        AdBlockDialogs.updateVpnState(this, 0)
        refreshCounts()
        val sp = getSharedPreferences("block_sp", MODE_PRIVATE)
        hasNewNotice.value = sp.getBoolean("bell_new", false)
        // Without the notification permission the hint shows, whose button opens the app's
        // settings.
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationHintVisible.value = true
        }
        if (sp.getBoolean("fishing_server_error", false)) {
            f_2.l0(this, false)
            fishingServerError.value = true
        }
    }

    override fun onStop() {
        super.onStop()
        val flags = MainApplication.instance.activityFlags
        if ((flags and 1) != 0) {
            MainApplication.instance.activityFlags = flags and 1.inv()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
    }

    /** The VPN consent (request 1000): given, the blocking service starts; refused, both switches stay off. */
    @Deprecated("The VPN consent is asked with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                AdBlockDialogs.startBlockService(this)
            } else {
                blockRequested = false
                fishingRequested = false
                setBlockEnabled(false)
                setFishingEnabled(false)
            }
        }
    }

    /** Loads the blocked counts in the background (ElroRixBackgroundTask variant 1) and the total. */
    fun refreshCounts() {
        val executor = MainApplication.instance.executor
        executor.execute(ElroRixBackgroundTask(this, 1))
        executor.execute {
            summaryValue.value = DaoManager.instance.fetchAllElroRixPacket().size.toString()
        }
    }

    /** The bottom tabs: route, label and icon; entry 1 opens the YouTube screen instead of a tab. */
    fun getMenuItems(): List<Pair<String, Pair<Int, Int>>> = listOf(
        "home" to (R.string.nav_home to R.drawable.nav_home),
        "youtube" to (R.string.nav_youtube to R.drawable.nav_youtube),
        "settings" to (R.string.nav_settings to R.drawable.nav_settings),
        "others" to (R.string.nav_others to R.drawable.nav_others)
    )

    /** Shows the switch of ad blocking on or off. */
    fun setBlockEnabled(enabled: Boolean) {
        primarySwitchState.value = enabled
    }

    /** Shows the switch of phishing blocking on or off. */
    fun setFishingEnabled(enabled: Boolean) {
        secondarySwitchState.value = enabled
    }

    /** Shows a message in a dialog. */
    fun showMessage(message: String) {
        messageText.value = message
    }

    /** Offers the update to this version ("" closes the offer). */
    fun setAppVersion(version: String) {
        appVersion.value = version
    }

    /** Shows a serial status message ("" closes it). */
    fun setSerialInput(text: String) {
        serialInput.value = text
    }

    /** The whole screen: drawer, top bar, tabs and dialogs. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainScreen() {
        val navController = rememberNavController()
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = { DrawerMenu(navController) }
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.main_title)) },
                        navigationIcon = {
                            IconButton(onClick = { coroutineScope.launch { drawerState.open() } }) {
                                Icon(painterResource(R.drawable.ic_menu), stringResource(R.string.main_menu))
                            }
                        },
                        actions = {
                            // The bell shows on the home tab only.
                            if (currentTab.intValue == 0) {
                                Image(
                                    painterResource(if (hasNewNotice.value) R.drawable.bell_new else R.drawable.bell),
                                    stringResource(R.string.main_notice),
                                    Modifier.padding(horizontal = 16.dp).clickable { MainActionCallback(this@ElroRixMainActivity, 9)() },
                                    colorFilter = if (hasNewNotice.value) null else ColorFilter.tint(AppColors.bellTint)
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
                    )
                },
                bottomBar = { BottomTabs(navController) },
                containerColor = AppColors.background
            ) { padding ->
                mainContent(padding, navController)
            }
            Dialogs()
        }
    }

    /** The navigation bar: a tap opens the tab's route, or the YouTube screen for entry 1. */
    @Composable
    fun BottomTabs(navController: NavHostController) {
        val entry by navController.currentBackStackEntryAsState()
        NavigationBar(containerColor = AppColors.background) {
            for (item in getMenuItems()) {
                val selected = entry?.destination?.hierarchy?.any { it.route == item.first } ?: false
                NavigationBarItem(
                    selected = selected,
                    onClick = {
                        if (item.first == getMenuItems()[1].first) {
                            val intent = Intent(this@ElroRixMainActivity, YoutubeTaskActivity::class.java)
                            intent.putExtra("is_player", false)
                            startActivity(intent)
                        } else {
                            navController.navigate(item.first) {
                                popUpTo(navController.graph.startDestinationId) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                    icon = { Icon(painterResource(item.second.second), null) },
                    label = { Text(stringResource(item.second.first)) },
                    colors = NavigationBarItemDefaults.colors(
                        unselectedIconColor = AppColors.navItem,
                        unselectedTextColor = AppColors.navItem,
                        indicatorColor = AppColors.secondaryContainer
                    )
                )
            }
        }
    }

    /** The tab content: the navigation graph of the home, settings and others tabs. */
    @Composable
    fun mainContent(padding: PaddingValues, navController: NavHostController) {
        NavHost(navController, getMenuItems()[0].first, Modifier.padding(padding)) {
            MainNavigationHandler(this@ElroRixMainActivity, 0).invoke(this)
        }
    }

    /** The home tab: status, the two switches, the summary card and the count of the chosen period. */
    @Composable
    fun openGraph() {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val on = primarySwitchState.value || secondarySwitchState.value
            Text(
                stringResource(
                    when {
                        loadingState.value -> R.string.main_status_starting
                        on -> R.string.main_status_on
                        else -> R.string.main_status_off
                    }
                ),
                color = if (on) AppColors.primary else AppColors.onBackground,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            if (loadingState.value) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            SwitchRow(R.string.main_ad_block, primarySwitchState) { MainNavigationHandler(this@ElroRixMainActivity, 2).invoke(it) }
            SwitchRow(R.string.main_fishing_block, secondarySwitchState) { MainNavigationHandler(this@ElroRixMainActivity, 3).invoke(it) }
            SummaryCard()
            OutlinedButton(onClick = { periodSheetVisible.value = true }) {
                Image(painterResource(R.drawable.arrow_down), null, colorFilter = ColorFilter.tint(AppColors.buttonContent))
                Text(stringResource(AdBlockDialogs.getTabLabelRes(selectedTab.intValue)), color = AppColors.buttonContent, fontSize = 14.sp)
            }
            Text(stringResource(R.string.main_blocked_count), color = AppColors.onBackground)
            Text(countText.value, color = AppColors.onBackground, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = { MainActionCallback(this@ElroRixMainActivity, 14)() }) {
                Text(stringResource(R.string.main_open_history))
            }
        }
        if (periodSheetVisible.value) {
            PeriodSheet()
        }
    }

    /** A labelled switch; a tap anywhere on the row toggles it. */
    @Composable
    fun SwitchRow(label: Int, state: MutableState<Boolean>, onChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().toggleable(value = state.value, role = Role.Switch, onValueChange = onChange),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(label), Modifier.weight(1f), color = AppColors.onBackground, fontSize = 16.sp)
            Switch(checked = state.value, onCheckedChange = null)
        }
    }

    /** The summary card: the two block icons, its caption and the blocked requests in all. */
    @Composable
    fun SummaryCard() {
        Card(colors = CardDefaults.cardColors(containerColor = AppColors.surfaceVariant)) {
            Column {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ad_block), null, colorFilter = ColorFilter.tint(AppColors.cardIcon))
                    Image(painterResource(R.drawable.tracking_block), null, colorFilter = ColorFilter.tint(AppColors.cardIcon))
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.tab_sum), color = AppColors.cardText, fontSize = 12.sp)
                }
                Text(
                    summaryValue.value,
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = AppColors.cardText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /** The period sheet: one radio row per period; choosing one shows its count and closes the sheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PeriodSheet() {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        val choose: (Int) -> Unit = { index ->
            selectedTab.intValue = index
            pagerData?.let { countText.value = it[index].getCountString() }
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) periodSheetVisible.value = false
            }
        }
        ModalBottomSheet(onDismissRequest = { periodSheetVisible.value = false }, sheetState = sheetState) {
            Text(stringResource(R.string.tab_change), Modifier.padding(horizontal = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Column(Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 40.dp)) {
                for (index in 0 until 5) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = selectedTab.intValue == index, onClick = { choose(index) })
                        Text(stringResource(AdBlockDialogs.getTabLabelRes(index)), Modifier.clickable { choose(index) }, fontSize = 14.sp)
                    }
                }
            }
        }
    }

    /** The settings tab (MenuNavigation id 0). */
    @Composable
    fun showScaffold() {
        MenuList(
            0,
            listOf(
                0 to R.string.menu_history,
                1 to R.string.menu_block_setting,
                4 to R.string.menu_update_setting,
                5 to R.string.menu_youtube_list,
                6 to R.string.menu_backup
            )
        )
    }

    /** The others tab (MenuNavigation id 1). */
    @Composable
    fun showAppScaffold() {
        MenuList(
            1,
            listOf(
                0 to R.string.menu_help,
                1 to R.string.menu_youtube_guide,
                2 to R.string.menu_debug_log,
                3 to R.string.menu_app_info
            )
        )
    }

    /** A list of menu entries, each opening its screen through MenuNavigation. */
    @Composable
    fun MenuList(id: Int, entries: List<Pair<Int, Int>>) {
        Column(Modifier.fillMaxSize()) {
            for ((index, label) in entries) {
                Text(
                    stringResource(label),
                    Modifier.fillMaxWidth().clickable(onClick = MenuNavigation(this@ElroRixMainActivity, index, id)).padding(16.dp),
                    color = AppColors.onBackground,
                    fontSize = 16.sp
                )
                HorizontalDivider()
            }
        }
    }

    /** The drawer menu: each entry runs its NavigationAction code. */
    @Composable
    fun DrawerMenu(navController: NavHostController) {
        val entries = listOf(
            R.string.drawer_youtube, R.string.drawer_browser, R.string.drawer_filter, R.string.drawer_history,
            R.string.drawer_block_setting, R.string.drawer_settings, R.string.drawer_others,
            R.string.drawer_serial_reset, R.string.drawer_update_check, R.string.drawer_debug
        )
        ModalDrawerSheet(Modifier.width(280.dp)) {
            // The entries are composed only while the drawer opens or is open (they are off the
            // screen otherwise).
            val closed = drawerState.currentValue == DrawerValue.Closed && drawerState.targetValue == DrawerValue.Closed
            if (!closed) Column(Modifier.verticalScroll(rememberScrollState())) {
                entries.forEachIndexed { code, label ->
                    NavigationDrawerItem(
                        label = { Text(stringResource(label)) },
                        selected = false,
                        onClick = { NavigationAction(code, navController, this@ElroRixMainActivity).invoke() }
                    )
                }
            }
        }
    }

    /** The screen's dialogs, each shown while its state asks for it. */
    @Composable
    fun Dialogs() {
        AdBlockDialogs.LoadingDialog(false)
        AdBlockDialogs.MessageDialog(messageText.value.isNotEmpty(), null, messageText.value) { messageText.value = "" }
        AdBlockDialogs.MessageDialog(serialInput.value.isNotEmpty(), null, serialInput.value) { MainActionCallback(this@ElroRixMainActivity, 1)() }
        if (showWarningDialog.value) {
            AdBlockDialogs.AdDialog(null, stringResource(R.string.debug_log_warning), cancel = { MainActionCallback(this@ElroRixMainActivity, 2)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 2)() })
        }
        if (notificationHintVisible.value) {
            AdBlockDialogs.AdDialog(
                null, stringResource(R.string.notification_permission_hint), R.string.notification_permission_open,
                cancel = { MainActionCallback(this@ElroRixMainActivity, 5)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 6)() }
            )
        }
        if (fishingServerError.value) {
            AdBlockDialogs.AdDialog(
                null, stringResource(R.string.fishing_server_error), R.string.fishing_server_error_send,
                cancel = { MainActionCallback(this@ElroRixMainActivity, 7)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 0)() }
            )
        }
        if (sourceDataJson.value.isNotEmpty()) {
            AdBlockDialogs.AdDialog(
                null, sourceDataJson.value, dismissRes = R.string.notice_dont_show,
                cancel = { MainActionCallback(this@ElroRixMainActivity, 4)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 3)() }
            )
        }
        if (appVersion.value.isNotEmpty()) {
            AdBlockDialogs.AdDialog(
                stringResource(R.string.update_title), stringResource(R.string.update_detail, appVersion.value), R.string.update_download,
                cancel = { MainActionCallback(this@ElroRixMainActivity, 10)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 11)() }
            )
        }
        if (bottomSheetVisible.value) {
            AdBlockDialogs.AdDialog(
                null, stringResource(R.string.update_downloading, progress.intValue),
                confirmRes = R.string.cancel, dismissRes = R.string.cancel,
                cancel = { MainActionCallback(this@ElroRixMainActivity, 16)() }, ok = { MainActionCallback(this@ElroRixMainActivity, 16)() }
            )
        }
    }
}
