/*
 * Draws the foreground of a history swipe row by calling the fragment's videoItem for the captured
 * item, or calls Q when N returns false. Only the composer in o4 and the flags in o5 are read.
 */
package youtube.elrorix.lambda

import i1.s_2
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import video.VideoItem

class SwipeItemContent(
    val fragment: ElroRixYoutubeListFragment,
    val item: VideoItem,
) : qk.f_2 {
    override fun h(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?): Any? {
        val composer = o4 as s_2
        val i = o5 as Int
        if (composer.N(i and 1, i and 0x2001 != 8192)) {
            fragment.videoItem(item, composer, 0)
        } else {
            composer.Q()
        }
        return Unit
    }
}
