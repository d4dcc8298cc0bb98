package h6

import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.AppInfo

/** Fills the apps tab's lists from the loaded apps: user apps into [userApps], system apps into [systemApps]. */
class LoadedAppsBlock(val activity: TVMainActivity, val userApps: SnapshotStateList<AppInfo>, val systemApps: SnapshotStateList<AppInfo>) {

    fun load() {
        val apps = activity.installedApps.toList()
        userApps.clear()
        userApps.addAll(apps.filter { !it.isSystemApp })
        systemApps.clear()
        systemApps.addAll(apps.filter { it.isSystemApp })
    }
}
