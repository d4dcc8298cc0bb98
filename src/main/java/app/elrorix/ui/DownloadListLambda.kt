/*
 * Callbacks for the download list screen, chosen by kind. Kind 0 renames the selected download and
 * saves it. Kind 1 emits one row per entry of the full download list, and any other kind emits
 * rows for the filtered list.
 */
package app.elrorix.ui

import app.lambda.ContentLambda
import app.lazy.ListScope
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity

class DownloadListLambda(
    val activity: ElroRixDownloadListActivity,
    val kind: Int
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        val activity = this.activity
        when (kind) {
            0 -> {
                val name = p1 as String
                val downloadList = activity.downloadList
                // Both lookups read selectedIndex.intValue at call time; an index outside the list
                // throws before anything is saved.
                val selectedIndex = activity.selectedIndex
                (downloadList[selectedIndex.intValue] as DownloadData).setName(name)
                DaoManager.instance.updateDownloadData(activity.downloadList[selectedIndex.intValue] as DownloadData)
            }
            1 -> {
                val scope = p1 as ListScope
                val size = activity.downloadList.size
                val itemContent = DownloadListItemContent(activity, 1)
                // Row count and row content must match: downloadList pairs with item content kind
                // 1 here, and filteredList pairs with kind 0 below.
                ListScope.items(scope, size, ContentLambda(1407080623, itemContent, true))
            }
            else -> {
                val scope = p1 as ListScope
                val size = activity.filteredList.size
                val itemContent = DownloadListItemContent(activity, 0)
                ListScope.items(scope, size, ContentLambda(-1333332441, itemContent, true))
            }
        }
        return Unit
    }
}
