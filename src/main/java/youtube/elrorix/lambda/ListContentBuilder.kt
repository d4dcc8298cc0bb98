/*
 * Fills a list scope for the YouTube list fragment, with kind choosing the content. Kind 0 adds
 * two entries keyed by the first values of mItems[0] and mItems[1], drawn by ListItemContent kinds
 * 0 and 1. Kind 1 adds one entry per history item, drawn by kind 2. Any other kind adds one entry
 * per liked item, drawn by kind 3.
 */
package youtube.elrorix.lambda

import g6.t_2
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import kotlin.jvm.functions.Function1

class ListContentBuilder(
    val fragment: ElroRixYoutubeListFragment,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(lazyListScope: Any) {
        when (kind) {
            // mItems must hold at least two pairs whose first values are Strings, or the index or
            // the cast throws.
            0 -> {
                (lazyListScope as t_2).let { listScope ->
                    com.bumptech.glide.f_2.o(
                        listScope,
                        fragment.mItems[0].first as String,
                        q1.c_2(-1990098354, ListItemContent(fragment, 0), true)
                    )
                    com.bumptech.glide.f_2.o(
                        listScope,
                        fragment.mItems[1].first as String,
                        q1.c_2(-140244681, ListItemContent(fragment, 1), true)
                    )
                }
            }

            // The count is read once here, so history rows are indexed from 0 to historyItems.size
            // minus 1.
            1 -> j0.g_2.k(
                lazyListScope as j0.g_2,
                fragment.historyItems.size,
                q1.c_2(-736840806, ListItemContent(fragment, 2), true)
            )

            else -> j0.g_2.k(
                lazyListScope as j0.g_2,
                fragment.likeItems.size,
                q1.c_2(2012945887, ListItemContent(fragment, 3), true)
            )
        }
    }
}
