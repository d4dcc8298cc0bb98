/*
 * Supplies the item content for the download list as a four-argument callback: the item index, the
 * composer and change bits arrive in the second to fourth arguments. Selector 0 draws DownloadItem
 * for entries of filteredList with no header. Any other selector reads downloadList and wraps each
 * item in a full-width column. In that column, a date text is emitted above the item when it is
 * the first one, or when dj.a_2.m on its timestamp and the previous item's returns false.
 */
package app.elrorix.ui

import app.ui3.o8_2
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import java.util.Calendar

class DownloadListItemContent(
    @JvmField val downloadListActivity: ElroRixDownloadListActivity,
    @JvmField val selector: Int
) : qk.d_2 {
    override fun b(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val that = downloadListActivity
        when (selector) {
            0 -> {
                o1 as j0.c_2
                val itemIdx = o2 as Int
                val composer = o3 as i1.s_2
                var changed = o4 as Int
                // If neither 0x30 bit is set, this records the result of composer.d(itemIdx): 0x20
                // when it returns true, 0x10 otherwise. For example, changed 0 with d true becomes
                // 0x20.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(itemIdx)) 0x20 else 0x10)
                }
                // N receives bit 0 and whether changed & 0x91 differs from 0x90. When it returns
                // false, Q() is called and nothing is drawn.
                if (composer.N(changed and 0x1, (changed and 0x91) != 0x90)) {
                    // Only the 0x70 bits are passed on, which carry the index flag set above.
                    that.DownloadItem(that.filteredList[itemIdx] as DownloadData, itemIdx, composer, changed and 0x70)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val downloads = that.downloadList
                o1 as j0.c_2
                val itemIdx = o2 as Int
                val composer = o3 as i1.s_2
                val changedIn = o4 as Int
                // Same index-flag rule as selector 0, written as a single expression.
                val changed = if ((changedIn and 0x30) == 0) changedIn or (if (composer.d(itemIdx)) 0x20 else 0x10) else changedIn
                if (composer.N(changed and 0x1, (changed and 0x91) != 0x90)) {
                    val download = downloads[itemIdx] as DownloadData
                    val modifier = u1.p_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = u1.a_2.c(composer, fillWidth)
                    val nodeFactory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, columnPolicy, t2.i_2.e)
                    i1.b_2.w(composer, locals, t2.i_2.d)
                    val setCompositeKeyHash = t2.i_2.f
                    // The key hash is written only when S is set or the stored value K() differs
                    // from compositeKeyHash.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        sd.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // Date header above the first item and wherever the date changes
                    if (itemIdx == 0 || !dj.a_2.m(
                            (downloads[itemIdx] as DownloadData).timestamp,
                            (downloads[itemIdx - 1] as DownloadData).timestamp
                        )
                    ) {
                        // The header and no-header branches use different W keys, and both are
                        // closed by the p(false) after the branch.
                        composer.W(-211378983)
                        val timestamp = download.timestamp
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = timestamp
                        // Calendar months are 0-based, hence the +1. For example, a March
                        // timestamp passes 3 as the second format argument to youtube_date.
                        val dateText = that.getString(
                            sh.l_2.youtube_date,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        val fontSize = com.bumptech.glide.f_2.R(14)
                        val fontWeight = i3.k.e
                        val color = kj.c_2.c.o
                        o8_2.b(
                            dateText, androidx.compose.foundation.layout.b_2.l(modifier, 8.0f, 0.0f, 2), color, fontSize,
                            fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056
                        )
                    } else {
                        composer.W(-222536131)
                    }
                    composer.p(false)
                    that.DownloadItem(download, itemIdx, composer, changed and 0x70)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
