/*
 * Actions for a video row, chosen by kind. Kind 0 plays the video, in the host's player when f_2.V
 * accepts the activity and otherwise through an external app. Any other kind submits a
 * FragmentTask for the item on the shared executor, guarded by fragment.loaded and the like limit.
 */
package youtube.elrorix.lambda

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import kotlin.jvm.functions.Function0
import jp.velberia.adblock.R
import video.YoutubeVideo

class VideoItemAction(
     val kind: Int,
     val fragment: ElroRixYoutubeListFragment,
     val item: YoutubeVideo,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (com.bumptech.glide.f_2.V(fragment.requireActivity())) {
                    (fragment.requireActivity() as YoutubeTaskActivity).showPlayer(
                        item,
                        true
                    )
                } else {
                    // The vnd.youtube: URI is tried first. The web watch URL opens only when no
                    // activity handles it and ActivityNotFoundException is thrown.
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("vnd.youtube:" + item.videoId)
                    )
                    val intent2 = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://www.youtube.com/watch?v=" + item.videoId)
                    )
                    try {
                        fragment.startActivity(intent)
                    } catch (unused: ActivityNotFoundException) {
                        fragment.startActivity(intent2)
                    }
                }
            }

            else -> {
                // loaded is set true before the task is queued, so calls made while it stays true
                // return here without queuing a second task.
                if (fragment.loaded) return
                // At most 100 videos are liked. At 100 a new like shows a message and nothing is
                // queued; an unlike always goes through.
                if (!item.isLike && fragment.likeItems.count { it.isLike } == 100) {
                    fragment.message.value =
                        fragment.getString(R.string.youtube_like_limit)
                } else {
                    fragment.loaded = true
                    // The task runs on MainApplication's executor rather than in this click
                    // handler, with kind 0 and the same fragment and item.
                    MainApplication.instance.executor.execute(
                        FragmentTask(
                            0,
                            fragment,
                            item
                        )
                    )
                }
            }
        }
    }
}
