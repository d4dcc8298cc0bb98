// Compile-only declarations of the internals of the YouTube player library for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The player library's ready callback: what it resumes once the player is ready. */
abstract class PlayerReadyCallback {
    abstract val isReady: Boolean
    abstract val onNotReady: Function0<Any?>
    abstract val resumeState: ResumeState
    abstract val player: ReadyPlayer
}

/** The player library's playback resumer: the video to resume and where. */
abstract class ResumeState {
    abstract val videoId: String?
    abstract val isPlaying: Boolean
    abstract var error: PlayerConstants.PlayerError?
    abstract val canLoad: Boolean
    abstract val currentSecond: Float
}

/** The player library's web view player with its main-thread handler. */
abstract class ReadyPlayer : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer {
    abstract val mainHandler: android.os.Handler
}

/** The player library's command runnable, by kind. */
class PlayerCommand(player: Any?, videoId: String, second: Float, kind: Int) : Runnable {
    override fun run(): Unit = no()
}
