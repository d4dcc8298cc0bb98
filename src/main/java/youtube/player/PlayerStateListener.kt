/*
 * Records the latest player events in public fields: the current second, the video id, a playing
 * flag and one kind of error. onStateChange maps state ordinals 2 and 4 to not playing and 3 to
 * playing, and ignores all other states.
 */
package youtube.player

import playback.Player
import playback.PlayerError
import playback.PlayerState
import listener.AbstractPlayerListener

class PlayerStateListener : AbstractPlayerListener() {

    @JvmField
    var lastError: PlayerError? = null

    @JvmField
    var loaded = false

    @JvmField
    var playing = false

    @JvmField
    var currentTime = 0.0f

    @JvmField
    var videoId: String? = null

    override fun onCurrentSecond(youTubePlayer: Player, second: Float) {
        currentTime = second
    }

    override fun onError(youTubePlayer: Player, error: PlayerError) {
        // Only HTML_5_PLAYER errors are kept; any other error leaves lastError unchanged.
        if (error == PlayerError.HTML_5_PLAYER) {
            lastError = error
        }
    }

    override fun onPlaybackQualityChange(youTubePlayer: Player, quality: String, current: String) {
    }

    override fun onStateChange(youTubePlayer: Player, state: PlayerState) {
        // Matching on ordinal ties the mapping to PlayerState's declaration order, so reordering
        // that enum changes which states count as playing.
        when (state.ordinal) {
            2 -> playing = false
            3 -> playing = true
            4 -> playing = false
            else -> return
        }
    }

    override fun onVideoId(youTubePlayer: Player, videoId: String) {
        this.videoId = videoId
    }
}
