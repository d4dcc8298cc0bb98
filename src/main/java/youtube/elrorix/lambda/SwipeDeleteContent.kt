/*
 * Draws the delete area of a history swipe row: a full-size box filled with
 * ColorPalette.deleteBackground, with the elrorix_delete icon inside. A click runs
 * FragmentItemAction kind 5 with the fragment, item, scope and swipe state. That click action is
 * kept between passes and rebuilt only when one of its inputs is reported changed.
 */
package youtube.elrorix.lambda

import al.d0_2
import app.ui.r
import app.graphics.l0_2
import common.FragmentItemAction
import i1.s_2
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import kotlin.jvm.functions.Function0
import jp.velberia.adblock.R
import ui.theme.ColorPalette
import video.VideoItem

class SwipeDeleteContent(
    val fragment: ElroRixYoutubeListFragment,
    val item: VideoItem,
    val scope: d0_2,
) : qk.e_2 {
    override fun l(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val swipeableState = o1 as r
        val composer = o3 as s_2
        var i = o4 as Int
        if (i and 0x30 == 0) {
            // The swipe state from o1 sets 32 in the flags when f returns true for it, 16
            // otherwise, unless a bit of 0x30 is already set.
            i = i or if (composer.f(swipeableState)) 32 else 16
        }
        // Flags masked with 0x411 decide the second argument of N: 0x410 gives exactly 1040 and
        // false, while 0x400 alone gives true.
        if (composer.N(i and 1, i and 0x411 != 1040)) {
            val alignment = u1.c_2.e
            val background = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.c,
                ColorPalette.deleteBackground,
                l0_2.a
            )
            val fragmentChanged = composer.h(fragment)
            val itemChanged = fragmentChanged or composer.h(item)
            // The action is rebuilt when flags bits 0x70 equal 32 (the swipe-state result from
            // 362), when h reports fragment, item or scope changed, or when K holds nothing yet.
            // Otherwise the stored action is reused.
            val invalid = (i and 0x70 == 32) or (itemChanged or composer.h(scope))
            var onClick = composer.K()
            if (invalid || onClick == i1.n_2.a) {
                val action = FragmentItemAction(fragment, item, scope, swipeableState, 5)
                composer.h0(action)
                onClick = action
            }
            val clickable = androidx.compose.foundation.a_2.d(background, null, onClick as Function0<Unit>, 15)
            val measurePolicy = h0.l_2.d(alignment, false)
            val compositeKeyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = u1.a_2.c(composer, clickable)
            val constructor = t2.i_2.b
            // Box node holding the delete icon
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            i1.b_2.w(composer, measurePolicy, t2.i_2.e)
            i1.b_2.w(composer, localMap, t2.i_2.d)
            val setCompositeKeyHash = t2.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                sd.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.w(composer, materialized, t2.i_2.c)
            com.bumptech.glide.c_2.a(
                z2.d_2.a(R.drawable.elrorix_delete, composer),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                124
            )
            // Closes the box node opened by a0, after the icon is drawn.
            composer.p(true)
        } else {
            composer.Q()
        }
        return Unit
    }
}
