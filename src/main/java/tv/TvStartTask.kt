package tv

import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.AppInfo
import kotlinx.coroutines.CoroutineScope
import oj.InstalledAppsLoader

/** The apps tab's first start ([kind] 1): loads the installed apps into its two lists (InstalledAppsLoader). */
class TvStartTask(
    val activity: TVMainActivity,
    val userApps: SnapshotStateList<AppInfo>,
    val systemApps: SnapshotStateList<AppInfo>,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        InstalledAppsLoader(activity, userApps, systemApps, 1).run()
    }
}
