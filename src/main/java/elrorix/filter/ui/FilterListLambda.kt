/*
 * Implements four one-argument callbacks selected by mode. Modes 0, 1 and 2 cast the argument to
 * j0.g_2 and pass k a count from urlItems, appFilter or urlFilter. Each also passes a
 * WhiteListItem whose mode differs from the lambda's: lambda 0 uses item mode 1, lambda 1 uses 2,
 * and lambda 2 uses 0. Any other mode writes the incoming String into activity.searchText.
 */
package elrorix.filter.ui

import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity

class FilterListLambda(@JvmField val activity: ElroRixWhiteListActivity, @JvmField val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            2 -> {
                val scope = arg as j0.g_2
                val size = activity.urlFilter.size
                val item = WhiteListItem(activity, 0)
                j0.g_2.k(scope, size, q1.c_2(-1667593157, item, true))
            }
            0 -> {
                val scope = arg as j0.g_2
                val size = activity.urlItems.size
                val item = WhiteListItem(activity, 1)
                j0.g_2.k(scope, size, q1.c_2(1902834458, item, true))
            }
            1 -> {
                val scope = arg as j0.g_2
                val size = activity.appFilter.size
                val item = WhiteListItem(activity, 2)
                j0.g_2.k(scope, size, q1.c_2(1402650199, item, true))
            }
            else -> {
                // Text field input callback
                val text = arg as String
                activity.searchText.value = text
            }
        }
    }
}
