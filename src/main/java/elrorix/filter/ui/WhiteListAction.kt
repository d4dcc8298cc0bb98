/*
 * Runs one whitelist-screen action, chosen by actionId, against the activity's URL list and editor
 * state.
 */
package elrorix.filter.ui

import android.text.TextUtils

import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.vpn.model.UrlData

class WhiteListAction(val activity: ElroRixWhiteListActivity, val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Leave selection mode and drop every checked entry
                activity.selectionMode.value = false
                // Unchecked entries are copied out first and written back after the clear, so
                // their order is kept. When every entry was checked, urlItems ends up empty.
                val keep = ArrayList<UrlData>()
                for (item in activity.urlItems.listIterator()) {
                    if (!item.isChecked) {
                        keep.add(item)
                    }
                }
                activity.urlItems.clear()
                activity.urlItems.addAll(keep)
            }

            1 -> {
                // Clearing selectedUrl makes action 4 add a new entry instead of editing an
                // existing one.
                activity.selectedUrl = null
                activity.searchText.value = ""
                activity.setShowEditor(true)
            }

            2 -> activity.finish()
            3 -> activity.setShowEditor(false)
            4 -> {
                if (!TextUtils.isEmpty(activity.inputUrl())) {
                    if (activity.inputUrl().contains("://")) {
                        // Keep only the part after the scheme
                        val start = activity.inputUrl().indexOf("://") + 3
                        activity.searchText.value = activity.inputUrl().substring(start)
                    }
                    // This second check runs after the scheme strip. If the input is empty at this
                    // point, the editor closes and nothing is saved.
                    if (TextUtils.isEmpty(activity.inputUrl())) {
                        activity.setShowEditor(false)
                        return
                    }
                    val selected = activity.selectedUrl
                    // With no selected entry, the input becomes a new UrlData added to urlItems.
                    // Otherwise the selected entry's url is replaced in place.
                    if (selected == null) {
                        activity.urlItems.add(UrlData(activity.inputUrl(), true))
                    } else {
                        selected.url = activity.inputUrl()
                    }
                }
                activity.setShowEditor(false)
            }

            else -> activity.setShowEditor(false)
        }
    }
}
