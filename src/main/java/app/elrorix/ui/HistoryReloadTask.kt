/*
 * Runnable that refreshes the activity's history: kind 0 deletes every stored browser history row
 * through DaoManager and empties allHistory, while any other kind reloads allHistory from
 * fetchAllBrowserHistoryData. Both branches end by setting isLoading to false.
 */
package app.elrorix.ui

import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity

class HistoryReloadTask(
    private val activity: ElroRixBrowserHistoryActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dao = DaoManager.instance
                dao.deleteAllBrowserHistoryData()
                activity.allHistory.clear()
                activity.isLoading.value = false
            }
            else -> {
                // Clearing before addAll keeps earlier entries from appearing twice.
                activity.allHistory.clear()
                val history = DaoManager.instance.fetchAllBrowserHistoryData()
                activity.allHistory.addAll(history)
                activity.isLoading.value = false
            }
        }
    }
}
