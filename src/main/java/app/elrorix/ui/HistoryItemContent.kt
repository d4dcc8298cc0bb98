/*
 * Renders one history row by index. Kind 0 reads activity.allHistory, builds a row node whose
 * policy, locals and modifier are set through i1.b_2.w, and puts a formatted date heading before
 * the first entry of each day. Any other kind reads activity.filteredHistory and draws the entry
 * with no heading. Both branches fold a bit from parent.d(index) into the flags before N's test,
 * and both draw the entry through activity.historyItem.
 */
package app.elrorix.ui

import jp.velberia.adblock.R
import app.util.DateHelper
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import ui.theme.AppColors
import java.util.Calendar

class HistoryItemContent(
    private val activity: ElroRixBrowserHistoryActivity,
    private val kind: Int,
) : qk.d_2 {

    override fun b(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any {
        when (kind) {
            0 -> {
                val list = activity.allHistory
                val index = arg2 as Int
                val parent = arg3 as i1.s_2
                var m = arg4 as Int
                // If bits 0x30 are clear, 32 or 16 is added depending on parent.d(index), so m 0
                // becomes 32 or 16.
                if ((m and 0x30) == 0) {
                    m = m or (if (parent.d(index)) 32 else 16)
                }
                // Bits 0x91 equal to 144 give false, e.g. m 144 gives false and m 145 gives true.
                if (parent.N(m and 1, (m and 0x91) != 144)) {
                    val item = list[index]
                    val main = u1.p_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(main, 1.0f)
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, parent, 0)
                    val keyHash = parent.T.hashCode()
                    val localMap = parent.l()
                    val modifier = u1.a_2.c(parent, rowModifier)
                    val nodeFactory = t2.i_2.b
                    parent.a0()
                    if (parent.S) {
                        parent.k(nodeFactory)
                    } else {
                        parent.k0()
                    }
                    i1.b_2.w(parent, measurePolicy, t2.i_2.e)
                    i1.b_2.w(parent, localMap, t2.i_2.d)
                    val setKeyHash = t2.i_2.f
                    // sd.d_2.q runs when S is set or K's result differs from keyHash, the hash of
                    // parent.T.
                    if (parent.S || parent.K() != keyHash) {
                        sd.d_2.q(keyHash, parent, keyHash, setKeyHash)
                    }
                    i1.b_2.w(parent, modifier, t2.i_2.c)
                    // A date header precedes the first entry of each day
                    if (index == 0 || !DateHelper.isSameDay(list[index].timestamp, list[index - 1].timestamp)) {
                        // This branch runs for index 0 without reading list[-1], because the index
                        // == 0 test short-circuits, and otherwise only when isSameDay reports
                        // different days; each branch passes its own key to W.
                        parent.W(1534549669)
                        val dateMillis = item.timestamp
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = dateMillis
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH
                        // counts from 0, so a March timestamp yields 2 and is shown as 3.
                        val text = activity.getString(
                            R.string.youtube_date,
                            cal.get(1),
                            cal.get(2) + 1,
                            cal.get(5)
                        )
                        val fontSize = com.bumptech.glide.f_2.R(14)
                        f1.o8_2.b(
                            text,
                            androidx.compose.foundation.layout.b_2.l(main, 8f, 0.0f, 2),
                            AppColors.palette.sectionTitle,
                            fontSize,
                            i3.k.e,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            parent,
                            1597488,
                            0,
                            262056
                        )
                    } else {
                        parent.W(1524097833)
                    }
                    parent.p(false)
                    // The entry is drawn whether or not a heading was emitted; only the heading
                    // depends on the day test.
                    activity.historyItem(item, parent, 0)
                    parent.p(true)
                } else {
                    parent.Q()
                }
            }
            else -> {
                // No day test here, so filtered entries are listed back to back without headings.
                val list = activity.filteredHistory
                val index = arg2 as Int
                val parent = arg3 as i1.s_2
                var m = arg4 as Int
                if ((m and 0x30) == 0) {
                    m = m or (if (parent.d(index)) 32 else 16)
                }
                if (parent.N(m and 1, (m and 0x91) != 144)) {
                    activity.historyItem(list[index], parent, 0)
                } else {
                    parent.Q()
                }
            }
        }
        return Unit
    }
}
