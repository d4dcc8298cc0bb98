/*
 * Drives a YoutubeFragment's UI from player events in mode 1; in mode 0 it only keeps the latest
 * player state in target. The no-arg constructor makes mode 0 with a null target, and the fragment
 * constructor makes mode 1. In mode 1, onReady stores the player on the fragment, registers a
 * mode-0 listener seeded with UNKNOWN as its playerStateListener, then cues the video. Later
 * mode-1 callbacks update progress, duration, the task list and looping.
 */
package youtube.player

import app.net.AppUtils
import app.youtube.history.YoutubeFragment
import org.json.JSONArray
import org.json.JSONException
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerUiListener private constructor(
    val mode: Int,
    var target: Any?
) : AbstractYouTubePlayerListener() {

    constructor() : this(0, null)

    constructor(fragment: YoutubeFragment) : this(1, fragment)

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        when (mode) {
            0 -> return
            1 -> {
                val fragment = target as YoutubeFragment
                fragment.currentPosition = second
                fragment.progressText.text = AppUtils.formatDuration(second)
                // Progress and max are both scaled by 100, so the bar moves in hundredths of a
                // second; for example, second 12.34 gives progress 1234.
                fragment.progressBar.progress = (fragment.currentPosition * 100.0f).toInt()
            }
        }
    }

    /**
     * In mode 1, parses quality as a JSON array of strings and replaces fragment.tasks with it. A
     * bad array leaves tasks untouched, because clear runs only after parsing succeeds, but a
     * getString failure partway leaves a partial list.
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: String, current: String) {
        when (mode) {
            0 -> return
            1 -> {
                val fragment = target as YoutubeFragment
                try {
                    val tasks = JSONArray(quality)
                    fragment.tasks.clear()
                    for (i in 0 until tasks.length()) {
                        fragment.tasks.add(tasks.getString(i))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        when (mode) {
            0 -> super.onReady(youTubePlayer)
            1 -> {
                val fragment = target as YoutubeFragment
                fragment.player = youTubePlayer
                val listener = PlayerUiListener()
                listener.target = PlayerState.UNKNOWN
                fragment.playerStateListener = listener
                youTubePlayer.addListener(listener)
                fragment.cueVideo()
            }
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        when (mode) {
            0 -> {
                target = state
                return
            }
            1 -> {
                // On ENDED with looping on, seeks back to 0; fragment.player must already be set
                // by onReady, or !! throws.
                if (state == PlayerState.ENDED) {
                    val fragment = target as YoutubeFragment
                    if (fragment.loopEnabled) {
                        val holder = fragment.player!!
                        holder.seekTo(0.0f)
                    }
                }
            }
        }
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        when (mode) {
            0 -> return
            1 -> {
                val fragment = target as YoutubeFragment
                fragment.duration = duration
                fragment.timeText.text = AppUtils.formatDuration(duration)
                fragment.progressBar.max = (fragment.duration * 100.0f).toInt()
            }
        }
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        // Mode 0 ignores the id; any other mode passes it to the base class.
        when (mode) {
            0 -> return
            else -> super.onVideoId(youTubePlayer, videoId)
        }
    }
}
