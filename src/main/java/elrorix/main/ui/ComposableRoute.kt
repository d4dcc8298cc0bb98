package elrorix.main.ui

import i1.s_2
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity

/**
 * Content of a navigation graph destination of [ElroRixMainActivity]; marks the current tab
 * and shows its screen.
 */
class ComposableRoute(val activity: ElroRixMainActivity, val id: Int) : qk.d_2 {
    /**
     * currentTab is set before the screen is shown, so content read in the same pass sees the new
     * tab. Ids 0, 1 and any other map to tabs 0, 2 and 3.
     */
    override fun b(scope: Any?, backStackEntry: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as s_2
        when (id) {

            0 -> {
                activity.currentTab.h(0)
                activity.openGraph(0, composer)
            }

            1 -> {
                activity.currentTab.h(2)
                activity.showScaffold(0, composer)
            }

            else -> {
                activity.currentTab.h(3)
                activity.showAppScaffold(0, composer)
            }
        }
        return Unit
    }
}
