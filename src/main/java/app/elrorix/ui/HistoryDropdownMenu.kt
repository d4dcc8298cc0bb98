/*
 * Emits three menu entries with indices 0 to 2, each pairing an IpHeaderView of kind 2 with a
 * HistoryMenuAction bound to that index, the entry and the dropdown state. Choosing an entry
 * closes the dropdown, then opens the URL, opens it privately or copies it.
 */
package app.elrorix.ui

import androidx.compose.runtime.MutableState
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity

@Suppress("UNCHECKED_CAST")
class HistoryDropdownMenu(
    private val activity: ElroRixBrowserHistoryActivity,
    private val data: BrowserHistoryData,
    private val state: MutableState<Any?>,
) : qk.c_2 {

    override fun a(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val composer = arg2 as i1.s_2
        val content = arg3 as Int
        if (composer.N(content and 1, (content and 0x11) != 16)) {
            var i = 0
            while (i < 3) {
                val lambda = q1.d_2.e(779223971, IpHeaderView(activity, i, 2), composer)
                // Index is part of the change test, so each of the three entries gets a
                // HistoryMenuAction with its own index rather than one shared action.
                val changed = composer.h(activity) or composer.d(i) or composer.h(data)
                var dialogLambda = composer.K()
                if (changed || dialogLambda === i1.n_2.a) {
                    dialogLambda = HistoryMenuAction(activity, i, data, state)
                    composer.h0(dialogLambda)
                }
                f1.p_2.b(lambda, dialogLambda as () -> Unit, null, false, null, null, composer, 6)
                i++
            }
        } else {
            composer.Q()
        }
        return Unit
    }
}
