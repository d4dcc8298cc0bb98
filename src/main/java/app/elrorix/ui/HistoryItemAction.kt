/*
 * Action bound to one history entry: kind 0 opens its URL in BrowserActivity and finishes the
 * history screen, while any other kind runs a TaskRunnable with code 1, the entry and the activity
 * on the application executor.
 */
package app.elrorix.ui

import android.content.Intent
import app.tasks.TaskRunnable
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity

class HistoryItemAction(
    private val activity: ElroRixBrowserHistoryActivity,
    private val data: BrowserHistoryData,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val url = data.url
                val intent = Intent(activity, BrowserActivity::class.java)
                intent.putExtra("url", url)
                activity.startActivity(intent)
                // Finishing after startActivity keeps the history screen from staying beneath the
                // browser.
                activity.finish()
            }
            else -> {
                val executor = MainApplication.instance.executor
                val task = TaskRunnable(1, data, activity)
                executor.execute(task)
            }
        }
    }
}
