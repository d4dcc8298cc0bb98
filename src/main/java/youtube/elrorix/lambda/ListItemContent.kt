/*
 * Draws one list entry for the YouTube list fragment, selected by kind. Kinds 0 and 1 delegate to
 * the fragment's firstTab and secondTab. Kind 2 draws history row e, and any other kind draws
 * liked row e. Both row kinds read the index from o2, the composer from o3 and the flags from o4,
 * then emit a full-width column node ended by a divider. The history row also adds a date header
 * when the day changes, plus a swipe row whose two contents come from SwipeDeleteContent and
 * SwipeItemContent.
 */
package youtube.elrorix.lambda

import al.d0_2
import common.DateUtils
import app.ui3.o8_2
import app.ui3.v_2
import i1.s_2
import java.util.Calendar
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import jp.velberia.adblock.R
import u1.p_2
import ui.theme.AppColors
import ui.theme.ColorPalette
import video.VideoItem

class ListItemContent(
    val fragment: ElroRixYoutubeListFragment,
    val kind: Int,
) : qk.d_2 {
    override fun b(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.firstTab(0, o3 as s_2)
            }

            1 -> {
                fragment.secondTab(0, o3 as s_2)
            }

            2 -> {
                val e = o2 as Int
                val composer2 = o3 as s_2
                var i = o4 as Int
                // When neither bit of 0x30 is set in the flags, one is added from d(e): 32 when it
                // returns true, 16 otherwise.
                if (i and 0x30 == 0) {
                    i = i or if (composer2.d(e)) 32 else 16
                }
                // N gets bit 1 and whether the flags masked with 0x91 differ from 144. For
                // example, flags 16 give 16, so the second argument is true, while flags 0x90 give
                // exactly 144 and false. When N returns false, Q runs and nothing is emitted.
                if (composer2.N(i and 1, i and 0x91 != 144)) {
                    // e must be below historyItems.size, the count ListContentBuilder passes, and
                    // each entry must be a VideoItem or the cast throws.
                    val youtubeItem = fragment.historyItems[e] as VideoItem
                    val modifier = p_2.a
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer2, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer2.T)
                    val localMap = composer2.l()
                    val materialized = u1.a_2.c(composer2, fillModifier)
                    val constructor = t2.i_2.b
                    // Column node holding the date header, the swipe row and the divider
                    composer2.a0()
                    // S decides between creating the node with k(constructor) and calling k0. The
                    // w calls that follow set the measure policy, the locals and the materialized
                    // modifier.
                    if (composer2.S) {
                        composer2.k(constructor)
                    } else {
                        composer2.k0()
                    }
                    i1.b_2.w(composer2, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer2, localMap, t2.i_2.d)
                    val setCompositeKeyHash = t2.i_2.f
                    // The key hash is written only when S is true or when the value from K differs
                    // from it.
                    if (composer2.S || composer2.K() != compositeKeyHash) {
                        sd.d_2.q(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.w(composer2, materialized, t2.i_2.c)
                    val items = fragment.historyItems
                    // Show a date header before the first entry of each day
                    if (e == 0 || !DateUtils.isSameDay((items[e] as VideoItem).time, (items[e - 1] as VideoItem).time)) {
                        // Because e == 0 short-circuits, items[e - 1] is read only from the second
                        // entry on. Each branch calls W with its own key, and p(false) at the end
                        // runs after both.
                        composer2.W(-82861224)
                        val headerDate = youtubeItem.time
                        val arrayOfNulls = arrayOfNulls<Any>(3)
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = headerDate
                        val dateRes = R.string.youtube_date
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH
                        // counts from 0, so a time in March gives 2 and the string receives 3.
                        arrayOfNulls[0] = calendar[1]
                        arrayOfNulls[1] = calendar[2] + 1
                        arrayOfNulls[2] = calendar[5]
                        val string = fragment.getString(dateRes, *arrayOfNulls)
                        val fontSize = com.bumptech.glide.f_2.R(14)
                        val fontWeight = i3.k.e
                        val color = AppColors.palette.subTextColor
                        val padding = 8f
                        o8_2.b(
                            string,
                            androidx.compose.foundation.layout.b_2.m(modifier, padding, padding, padding, 0),
                            color,
                            fontSize,
                            fontWeight,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer2,
                            1597488,
                            0,
                            262056
                        )
                    } else {
                        composer2.W(-92401474)
                    }
                    composer2.p(false)
                    // The coroutine scope is created once with i1.b_2.m, stored through h0 and
                    // read back from K on later passes, so this row's delete content gets the same
                    // scope each time.
                    var scope = composer2.K()
                    if (scope == i1.n_2.a) {
                        scope = i1.b_2.m(kotlin.coroutines.g_2.a, composer2)
                        composer2.h0(scope)
                    }
                    val coroutineScope = scope as d0_2
                    // Swiping is limited to EndToStart. The first content lambda is
                    // SwipeDeleteContent with the remembered scope, and the second is
                    // SwipeItemContent with the same item.
                    com.bumptech.glide.d_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        null,
                        qf.c_2.EndToStart,
                        0.0f,
                        80,
                        q1.d_2.e(984423429, SwipeDeleteContent(fragment, youtubeItem, coroutineScope), composer2),
                        null,
                        q1.d_2.e(1720812036, SwipeItemContent(fragment, youtubeItem), composer2),
                        composer2,
                        102433158
                    )
                    v_2.d(null, 0.0f, ColorPalette.divider, composer2, 384, 3)
                    // Closes the column node opened by a0, after the header, swipe row and
                    // divider.
                    composer2.p(true)
                } else {
                    composer2.Q()
                }
            }

            else -> {
                val e = o2 as Int
                val composer2 = o3 as s_2
                var i = o4 as Int
                if (i and 0x30 == 0) {
                    i = i or if (composer2.d(e)) 32 else 16
                }
                if (composer2.N(i and 1, i and 0x91 != 144)) {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(p_2.a, 1.0f)
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer2, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer2.T)
                    val localMap = composer2.l()
                    val materialized = u1.a_2.c(composer2, fillModifier)
                    val constructor = t2.i_2.b
                    // Column node holding the item row and the divider
                    composer2.a0()
                    if (composer2.S) {
                        composer2.k(constructor)
                    } else {
                        composer2.k0()
                    }
                    i1.b_2.w(composer2, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer2, localMap, t2.i_2.d)
                    val setCompositeKeyHash = t2.i_2.f
                    if (composer2.S || composer2.K() != compositeKeyHash) {
                        sd.d_2.q(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.w(composer2, materialized, t2.i_2.c)
                    // Uses the same index rules as the history row: e ranges over likeItems.size,
                    // and each entry must be a VideoItem.
                    fragment.videoItem(fragment.likeItems[e] as VideoItem, composer2, 0)
                    v_2.d(null, 0.0f, ColorPalette.divider, composer2, 384, 3)
                    composer2.p(true)
                } else {
                    composer2.Q()
                }
            }
        }
        return Unit
    }
}
