/*
 * Three-argument callback whose kind picks one of three branches, each reading arg2 as an i1.s_2
 * and arg3 as Int flags. Kind 0 builds a background from AppColors.palette.searchBackground and
 * hands it, with a HistoryListBuilder of kind 1 that lists filteredHistory, to im.f_2.e. Kind 1
 * hands a BrowserHistoryCallback of kind 4 and HistoryComposables.topBarActionIcon to f1.v_2.e.
 * Any other kind passes arg1 as an h0.o0_2 to activity.showScreen. Whenever N's test fails, Q is
 * called instead, and the result is always Unit.
 */
package app.elrorix.ui

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import ui.theme.AppColors

@Suppress("UNCHECKED_CAST")
class HistoryBarContent(
    private val activity: ElroRixBrowserHistoryActivity,
    private val kind: Int,
) : qk.c_2 {

    override fun a(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = arg2 as i1.s_2
                val flags = arg3 as Int
                // The second argument to N is false only when bits 0x11 of flags equal exactly 16,
                // e.g. flags 16 gives false and flags 17 gives true.
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    val content = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.c,
                        AppColors.palette.searchBackground,
                        b2.l0_2.a
                    )
                    val changed = composer.h(activity)
                    var listBuilder = composer.K()
                    // The object returned by K is reused; a new builder is made and passed to h0
                    // only when h reports activity as changed or K returns i1.n_2.a.
                    if (changed || listBuilder === i1.n_2.a) {
                        listBuilder = HistoryListBuilder(activity = activity, kind = 1)
                        composer.h0(listBuilder)
                    }
                    im.f_2.e(
                        content,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listBuilder as (j0.g_2) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val composer = arg2 as i1.s_2
                val flags = arg3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    val changed = composer.h(activity)
                    var callback = composer.K()
                    if (changed || callback === i1.n_2.a) {
                        callback = BrowserHistoryCallback(activity = activity, kind = 4)
                        composer.h0(callback)
                    }
                    f1.v_2.e(
                        1572864,
                        null,
                        null,
                        composer,
                        callback as () -> Unit,
                        HistoryComposables.topBarActionIcon,
                        null,
                        false
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                val scope = arg1 as h0.o0_2
                val composer = arg2 as i1.s_2
                var flags = arg3 as Int
                // When bits 6 are clear, 4 is added if composer.f(scope) returns true and 2
                // otherwise, so flags 0 becomes 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(scope)) 4 else 2)
                }
                // Bits 0x13 equal to 18 give false, e.g. flags 18 gives false and flags 20 gives
                // true.
                if (composer.N(flags and 1, (flags and 0x13) != 18)) {
                    // Only the bits in 0xe (2, 4 and 8) are passed on, so bit 1 and bit 16 are
                    // dropped.
                    activity.showScreen(scope, composer, flags and 0xe)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
