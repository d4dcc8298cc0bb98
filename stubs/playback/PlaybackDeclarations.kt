/*
 * Compile-only declarations for the library cases of the merged classes (oi.DispatchRunnable 1-5
 * and 9, material sidesheet g_2 3): the YouTube player library's insides under the names the
 * decompiled app gives them (its bridge, its constants). The app plays through the served library
 * (com.pierfrancescosoffritti.androidyoutubeplayer:core), which holds these under other names and
 * dispatches its own events, so the app never constructs these cases; nothing here does work.
 */
package playback

/** The page's bridge; wrapper is the web player it reports to. */
class PlayerHolder(@JvmField val wrapper: Any?)

/** The player's states, in the library's order. */
enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

/** The playback rates, in the order DispatchRunnable 9 reads them. */
enum class PlaybackRate { UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_25, RATE_1_5, RATE_1_75, RATE_2 }

/** A playback quality event's value. */
class PlaybackMeta private constructor()

/** A video event's value. */
class VideoSource private constructor()
