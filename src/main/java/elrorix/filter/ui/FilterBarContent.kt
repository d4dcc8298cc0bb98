/*
 * Supplies two composable slots of the black list screen, chosen by mode. The body slot forwards
 * the content padding to the activity's renderContent. The actions slot shows a menu icon and a
 * menu, and both are driven by one Boolean state. Its open and dismiss callbacks are j_2 instances
 * over that state, with tags 10 and 11.
 */
package elrorix.filter.ui

import androidx.compose.runtime.MutableState
import app.elrorix.ui.j_2
import app.scroll.x0_2
import app.ui3.v_2
import app.ui.layout.o0_2
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import qk.c_2

/** Mode 0 renders the scaffold body, any other mode the top bar menu. */
class FilterBarContent(
    @JvmField val activity: ElroRixBlackListActivity,
    @JvmField val mode: Int
) : c_2 {
    override fun a(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val b = activity
        when (mode) {
            0 -> {
                val contentPadding = first as o0_2
                val composer = composerArg as i1.s_2
                var changed = changedArg as Int
                // When the bits under mask 6 are zero, 4 or 2 is OR-ed in from f(contentPadding),
                // so changed 0 with f true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(contentPadding)) 4 else 2)
                }
                // The second argument is false only when the masked bits equal 18. Changed 4 gives
                // 4 and 0x13 = 0, so it is true, while changed 18 gives false. Only the bits under
                // 0xe reach renderContent.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    b.renderContent(contentPadding, composer, changed and 0xe)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val empty = i1.n_2.a
                    // The state is created only when K returns the i1.n_2.a marker, and it is then
                    // handed to h0. Both callbacks below follow the same pattern.
                    var menuState = composer.K()
                    if (menuState === empty) {
                        menuState = i1.b_2.s(false)
                        composer.h0(menuState)
                    }
                    val expanded = menuState as MutableState<Any?>
                    var onOpen = composer.K()
                    if (onOpen === empty) {
                        onOpen = j_2(expanded, 10)
                        composer.h0(onOpen)
                    }
                    v_2.e(1572870, null, null, composer, onOpen as () -> Unit, ComposableHolderRef.menuIcon,
                        null, false)
                    // showMenu is read from expanded here, and the menu content built with x0_2
                    // also receives expanded.
                    val showMenu = expanded.value as Boolean
                    var onDismiss = composer.K()
                    if (onDismiss === empty) {
                        onDismiss = j_2(expanded, 11)
                        composer.h0(onDismiss)
                    }
                    f1.p_2.a(showMenu, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        q1.d_2.e(-1891963745, x0_2(1, b, expanded), composer), composer, 48)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
