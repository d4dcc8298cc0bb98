/*
 * Compile-only declarations for the library cases of the merged classes (oi.DispatchRunnable,
 * material sidesheet g_2): the YouTube player library's web player under the decompiled app's name.
 * The app plays through the served library (com.pierfrancescosoffritti.androidyoutubeplayer:core)
 * and never constructs these cases; nothing here does work.
 */
package app.youtube.player

import playback.PlaybackMeta
import playback.PlaybackRate
import playback.PlayerState
import playback.VideoSource

/** The web player: its listeners, the player they are told about, the page's script calls. */
abstract class ListenerHolder {
    abstract val listeners: Iterable<PlayerEventListener>
    abstract val instance: Any?
    abstract fun loadUrl(url: String)
    abstract fun addListener(listener: Any?): Boolean
}

/** A listener of the web player's events. */
interface PlayerEventListener {
    fun onPlayerState(player: Any?, state: PlayerState)
    fun onPlaybackMeta(player: Any?, meta: PlaybackMeta)
    fun onPlaybackRate(player: Any?, rate: PlaybackRate)
    fun onStringEvent(player: Any?, value: String)
    fun onVideoSource(player: Any?, source: VideoSource)
}
