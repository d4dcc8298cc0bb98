/*
 * Performs the click actions of the black list screen on the activity's state. These are opening
 * and closing the entry dialog, finishing the screen, saving the dialog text as a new or edited
 * entry, and deleting checked entries. Whether a save adds or edits depends on selectedUrl, which
 * the open action resets to null.
 */
package elrorix.filter.ui

import android.text.TextUtils
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.vpn.model.UrlData

/**
 * Click actions of the black list screen:
 * 0 opens the add dialog, 1 and 3 close the dialog, 2 finishes the activity,
 * 4 confirms the dialog input, any other mode deletes the checked entries.
 */
class FilterDialogAction(
    @JvmField val activity: ElroRixBlackListActivity,
    @JvmField val mode: Int
) : () -> Unit {
    override
    fun invoke() {
        val b = activity
        when (mode) {
            0 -> {
                b.selectedUrl = null
                b.searchQuery.value = ""
                b.setShowDialog(true)
            }
            1 -> {
                b.setShowDialog(false)
            }
            2 -> {
                b.finish()
            }
            3 -> {
                b.setShowDialog(false)
            }
            4 -> {
                if (!TextUtils.isEmpty(b.searchText())) {
                    // Strip the scheme from the entered URL
                    if (b.searchText().contains("://")) {
                        val end = b.searchText()
                            .indexOf("://") + "://".length
                        b.searchQuery.value = b.searchText()
                            .substring(end)
                    }
                    if (TextUtils.isEmpty(b.searchText())) {
                        b.setShowDialog(false)
                        return
                    }
                    val selected = b.selectedUrl
                    if (selected == null) {
                        b.urlList.add(UrlData(b.searchText(), true))
                    } else {
                        // An existing selection is renamed in place and keeps its enabled flag.
                        selected.url = b.searchText()
                    }
                }
                b.setShowDialog(false)
            }
            else -> {
                b.selectionMode.value = false
                // Unchecked entries are copied out first and urlList is then refilled from them,
                // rather than removed from while it is iterated.
                val newUrls = arrayListOf<UrlData>()
                for (data in b.urlList) {
                    if (!data.isChecked) {
                        newUrls.add(data)
                    }
                }
                b.urlList.clear()
                b.urlList.addAll(newUrls)
            }
        }
    }
}
