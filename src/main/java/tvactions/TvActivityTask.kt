package tvactions

import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.SourceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A task of the TV screen; [kind] 2 stores the bypass list: the checked apps' package names, one a
 * line, in source 3, which the VPN leaves out of the tunnel at its next start.
 */
class TvActivityTask(val activity: TVMainActivity, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val packages = activity.installedApps.filter { it.isSelected }.joinToString("\n") { it.packageName }
        withContext(Dispatchers.IO) {
            DaoManager.instance.storeSourceData(SourceData(3L, packages))
        }
    }
}
