package tv

import android.net.VpnService
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.tv.material3.ListItem
import androidx.tv.material3.Text
import app.brimelin.FilterManager
import elrorix.filter.ui.NavigationAction
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.BlockService
import jp.velberia.adblock.vpn.model.AppInfo
import kotlinx.coroutines.launch
import state.TVState
import tvactions.TvActivityTask
import ui.theme.AppColors
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import h6.LoadedAppsBlock

/** The TV main screen: the tabs (home, apps, settings) beside the chosen tab's content. */
object TvTabScreens {

    /** The main screen: the tab column, and home (blocking) or apps (bypass list) beside it. */
    @Composable
    fun MainScreen(activity: TVMainActivity, navController: NavHostController) {
        val tabs = listOf(
            stringResource(R.string.tv_tab_home) to R.drawable.tv_tab_home,
            stringResource(R.string.tv_tab_apps) to R.drawable.tv_tab_apps,
            stringResource(R.string.tv_tab_setting) to R.drawable.tv_tab_setting
        )
        Row(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxHeight().fillMaxWidth(0.22f).padding(16.dp)) {
                tabs.forEachIndexed { index, tab ->
                    // Home and apps sit in the middle, settings at the bottom.
                    if (index == 0 || index == 2) {
                        Spacer(Modifier.weight(1f))
                    }
                    ListItem(
                        selected = TVState.uiState.intValue == index,
                        onClick = remember(index, navController) { NavigationAction(index, navController, TVState.uiState) },
                        headlineContent = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(painterResource(tab.second), null, Modifier.size(24.dp))
                                Text(tab.first, Modifier.padding(start = 8.dp))
                            }
                        }
                    )
                }
                Spacer(Modifier.weight(1f))
            }
            when (TVState.uiState.intValue) {
                0 -> FirstTab(activity)
                1 -> SecondTab(activity)
            }
        }
    }

    /** The home tab: the blocking status, the switch that turns it on or off, and the blocked count. */
    @Composable
    fun FirstTab(activity: TVMainActivity) {
        val status = TVState.vpnStatus.intValue
        val on = status == 3
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(if (on) R.drawable.tv_cleaning_on else R.drawable.tv_cleaning_off),
                stringResource(if (on) R.string.tv_main_switch_off else R.string.tv_main_switch_on),
                Modifier.size(120.dp).clickable(role = Role.Switch) { switchBlocking(activity) }
            )
            Text(
                stringResource(
                    when (status) {
                        3 -> R.string.main_status_on
                        1, 2 -> R.string.main_status_starting
                        else -> R.string.main_status_off
                    }
                ),
                Modifier.padding(top = 16.dp),
                color = AppColors.tvPrimaryText,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(R.string.tv_main_count, TVState.blockCount.intValue),
                Modifier.padding(top = 8.dp),
                color = AppColors.tvSecondaryText,
                fontSize = 14.sp
            )
        }
    }

    /**
     * The switch: off, blocking starts once the user has given the VPN consent (the system's
     * dialog is asked first, TVMainActivity.tokenLauncher); on, it stops.
     */
    fun switchBlocking(activity: TVMainActivity) {
        when (FilterManager.instance.vpnStatus) {
            0 -> {
                val consent = VpnService.prepare(activity)
                if (consent == null) {
                    BlockService.startVpn(activity, true, true)
                } else {
                    activity.tokenLauncher.launch(consent)
                }
            }
            3 -> BlockService.stopVpn(activity, 0)
        }
    }

    /**
     * The apps tab: the installed apps that use the network, user apps first; a checked app
     * bypasses the VPN (the list is stored at once, and the VPN leaves it out at its next start).
     * Its first start loads the apps (TvStartTask).
     */
    @Composable
    fun SecondTab(activity: TVMainActivity) {
        val userApps = remember { mutableStateListOf<AppInfo>() }
        val systemApps = remember { mutableStateListOf<AppInfo>() }
        val scope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && activity.isFirstStart) {
                    activity.isFirstStart = false
                    scope.launch { TvStartTask(activity, userApps, systemApps, null, 1).invoke(this) }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Shown again after the tab was left: the apps loaded before.
        LaunchedEffect(Unit) {
            if (userApps.isEmpty() && systemApps.isEmpty()) {
                LoadedAppsBlock(activity, userApps, systemApps).load()
            }
        }
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            item { Header(R.string.filter_user_app) }
            itemsIndexed(userApps) { index, _ -> AppRow(activity, userApps, index) }
            item { Header(R.string.filter_system_app) }
            itemsIndexed(systemApps) { index, _ -> AppRow(activity, systemApps, index) }
        }
    }

    @Composable
    private fun Header(label: Int) {
        Text(stringResource(label), Modifier.padding(8.dp), color = AppColors.tvPrimaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    /** One app: its icon, name and check; a click flips the check and stores the bypass list. */
    @Composable
    fun AppRow(activity: TVMainActivity, apps: SnapshotStateList<AppInfo>, index: Int) {
        val appInfo = apps[index]
        val checked = remember(appInfo) { mutableStateOf(appInfo.isSelected) }
        val scope = rememberCoroutineScope()
        val icon: ImageBitmap? = remember(appInfo) { appInfo.appIcon?.toBitmap(48, 48)?.asImageBitmap() }
        ListItem(
            selected = false,
            onClick = {
                checked.value = !checked.value
                appInfo.isSelected = checked.value
                scope.launch { TvActivityTask(activity, null, 2).invoke(this) }
            },
            modifier = Modifier.fillMaxWidth().background(AppColors.tvBackground),
            headlineContent = {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) Image(icon, null, Modifier.size(40.dp))
                    Text(appInfo.appName ?: "", Modifier.padding(horizontal = 8.dp).weight(1f), fontSize = 16.sp)
                    Checkbox(checked.value, null)
                }
            }
        )
    }
}
