/*
 * Holds two callbacks for the black list screen. One copies each edit of the input field into
 * searchQuery. The other adds urlList.size items to the given j0.g_2 scope, each built by u1_2
 * with mode 3.
 */
package elrorix.filter.ui

import app.selection.u1_2
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity

/** Mode 0 updates the entered URL, any other mode fills the URL list. */
class FilterListContent(
    @JvmField val activity: ElroRixBlackListActivity,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    override
    fun invoke(arg: Any?) {
        val b = activity
        when (mode) {
            0 -> {
                val query = arg as String
                b.searchQuery.value = query
            }
            else -> {
                val listScope = arg as j0.g_2
                val size = b.urlList.size
                val itemContent = u1_2(b, 3)
                j0.g_2.k(listScope, size, q1.c_2(-954566502, itemContent, true))
            }
        }
    }
}
