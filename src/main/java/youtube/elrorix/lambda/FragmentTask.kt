package youtube.elrorix.lambda

import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import video.YoutubeVideo

/**
 * Work of the ElroRix YouTube list on one video. Kinds 0 and 1 run on the background executor and
 * post their screen part (2, 3) to the UI thread: 0 likes or unlikes the video, 1 deletes it from
 * the history (a liked video stays stored, only hidden from the history, so it stays a like).
 */
class FragmentTask(
    val kind: Int,
    val fragment: ElroRixYoutubeListFragment,
    val item: YoutubeVideo,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                item.isLike = !item.isLike
                if (!item.isLike && item.isDeleted) {
                    DaoManager.instance.deleteYoutubeVideo(item)
                } else {
                    DaoManager.instance.storeYoutubeVideo(item)
                }
                fragment.requireActivity().runOnUiThread(FragmentTask(2, fragment, item))
            }

            1 -> {
                if (item.isLike) {
                    item.isDeleted = true
                    DaoManager.instance.storeYoutubeVideo(item)
                } else {
                    DaoManager.instance.deleteYoutubeVideo(item)
                }
                fragment.requireActivity().runOnUiThread(FragmentTask(3, fragment, item))
            }

            2 -> {
                fragment.updateVideoItem(item)
                fragment.loaded = false
            }

            else -> fragment.historyItems.remove(item)
        }
    }
}
