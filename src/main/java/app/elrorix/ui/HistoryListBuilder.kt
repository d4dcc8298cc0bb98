/*
 * Registers a row count and a per-row HistoryItemContent with the scope: kind 0 uses
 * activity.allHistory with date headings, and any other kind uses activity.filteredHistory without
 * them. The count is read each time invoke runs.
 */
package app.elrorix.ui

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity

class HistoryListBuilder(
    private val activity: ElroRixBrowserHistoryActivity,
    private val kind: Int,
) : (j0.g_2) -> Unit {

    override fun invoke(scope: j0.g_2) {
        when (kind) {
            0 -> {
                val count = activity.allHistory.size
                val itemContent = HistoryItemContent(activity, 0)
                val composable = q1.c_2(-1899252381, itemContent, true)
                j0.g_2.k(scope, count, composable)
            }
            else -> {
                val count = activity.filteredHistory.size
                val itemContent = HistoryItemContent(activity, 1)
                val composable = q1.c_2(41473755, itemContent, true)
                j0.g_2.k(scope, count, composable)
            }
        }
    }
}
