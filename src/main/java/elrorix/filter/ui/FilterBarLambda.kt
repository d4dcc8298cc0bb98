/*
 * Implements two composable bodies, chosen by mode, through the single method a, which receives a
 * scope, a composer and a changed-bit Int. Mode 0 keeps one boolean MutableState, stored through
 * h0. That same state is shared by the click lambda (StateLambda 12), the dismiss lambda
 * (StateLambda 13) and MenuContentLambda, so the button and the dropdown read and write one flag.
 * Any other mode casts the scope to h0.o0_2 and hands it to activity.renderContent.
 */
package elrorix.filter.ui

import androidx.compose.runtime.MutableState
import common.StateLambda
import dropdown.MenuContentLambda
import app.ui3.v_2
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity

class FilterBarLambda(@JvmField val activity: ElroRixWhiteListActivity, @JvmField val mode: Int) : qk.c_2 {
    override fun a(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            // Top bar actions: menu button (only on tab 2) and its dropdown
            0 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                // With changed = 0x10, (changed and 0x11) equals 16, so the second argument to N
                // is false; with 0x11 it is true. When N returns false, Q is called instead of
                // building anything.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    var state = composer.K()
                    val empty = i1.n_2.a
                    // K returns the marker i1.n_2.a when nothing is stored yet; only in that case
                    // is a new false state created and passed to h0.
                    if (state === empty) {
                        state = i1.b_2.s(false)
                        composer.h0(state)
                    }
                    val expanded = state as MutableState<Any?>
                    // The menu button is emitted only when currentTab.g() returns 2. Both branches
                    // call W with different keys and share the p(false) call that follows.
                    if (activity.currentTab.g() == 2) {
                        composer.W(1159793072)
                        var onClick = composer.K()
                        if (onClick === empty) {
                            onClick = StateLambda(expanded, 12)
                            composer.h0(onClick)
                        }
                        v_2.e(1572870, null, null, composer, onClick as Function0<Unit>, WhiteListComposables.menuIcon, null, false)
                    } else {
                        composer.W(1154358834)
                    }
                    composer.p(false)
                    val isExpanded = expanded.value as Boolean
                    var onDismiss = composer.K()
                    if (onDismiss === empty) {
                        onDismiss = StateLambda(expanded, 13)
                        composer.h0(onDismiss)
                    }
                    // The dropdown is emitted on every tab, with its visibility read from the
                    // shared flag, and MenuContentLambda receives the same state object.
                    f1.p_2.a(isExpanded, onDismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        q1.d_2.e(-1704896821, MenuContentLambda(2, activity, expanded), composer), composer, 48)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val innerPadding = scopeArg as h0.o0_2
                val composer = composerArg as i1.s_2
                var changed = changedArg as Int
                // When the 6 bits of changed are clear, f is asked about the padding and 4 or 2 is
                // ORed in; for example, changed 0 becomes 4 if f returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Only the 0xe bits, which hold the bits set just above, are forwarded.
                    activity.renderContent(innerPadding, composer, changed and 0xe)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
