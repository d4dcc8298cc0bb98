/*
 * Supplies three composable bodies for the download list screen, chosen by action: 0 draws a
 * search field on the theme background that reports text to DownloadListLambda(activity, 2), 1
 * passes DownloadListAction(activity, 3) and contentLambda20 into f1.v_2.e, and any other code
 * forwards its first argument to activity.Content.
 */
package app.elrorix.ui

import compose.ComposeFunction3
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import search.SearchInput
import ui.theme.AppColors

class DownloadListContent2(val activity: ElroRixDownloadListActivity, val action: Int) : ComposeFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Marker the composer hands back for a slot with no remembered value yet
        val empty: i1.v0_2 = i1.n_2.a
        when (action) {
            0 -> {
                p1 as h0.r
                p2 as i1.s_2
                p3 as Int
                // Only recompose when the incoming flags say something may have changed
                if (p2.N(p3 and 1, (p3 and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.c,
                        AppColors.scheme.background,
                        b2.l0_2.a
                    )
                    val changed = p2.h(activity)
                    var onValueChange = p2.K()
                    // A new lambda is built and stored with h0 only when the activity check
                    // reports a change or the slot holds the empty marker; otherwise the value K
                    // returned is reused.
                    if (changed || onValueChange === empty) {
                        onValueChange = DownloadListLambda(activity, 2)
                        p2.h0(onValueChange)
                    }
                    SearchInput(
                        modifier, null, null, null, null, null, false, null,
                        onValueChange as (String) -> Unit, p2, 0
                    )
                } else {
                    p2.Q()
                }
                return Unit
            }
            1 -> {
                p1 as h0.v0_2
                p2 as i1.s_2
                p3 as Int
                if (p2.N(p3 and 1, (p3 and 0x11) != 16)) {
                    val changed = p2.h(activity)
                    var onClick = p2.K()
                    if (changed || onClick === empty) {
                        onClick = DownloadListAction(activity, 3)
                        p2.h0(onClick)
                    }
                    f1.v_2.e(
                        1572864, null, null, p2, onClick as () -> Unit,
                        ComposableSingletons.contentLambda20, null, false
                    )
                } else {
                    p2.Q()
                }
                return Unit
            }
            else -> {
                p1 as h0.o0_2
                p2 as i1.s_2
                var flags = p3 as Int
                // Record whether the padding argument changed since the last composition
                if ((flags and 6) == 0) {
                    // 4 is set when p2.f(p1) is true, else 2; a caller that already set either bit
                    // keeps it.
                    flags = flags or (if (p2.f(p1)) 4 else 2)
                }
                // Example: flags 18 fails this test, so Content is skipped; flags 20 passes
                // because 20 and 0x13 is 16.
                if (p2.N(flags and 1, (flags and 0x13) != 18)) {
                    // Mask 14 keeps bits 1 to 3 only, dropping bits 0 and 4.
                    activity.Content(p1, p2, flags and 14)
                } else {
                    p2.Q()
                }
                return Unit
            }
        }
    }
}
