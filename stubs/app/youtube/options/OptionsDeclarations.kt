// Compile-only declarations of the internals of the YouTube player library for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.youtube.options

/** The YouTube player library's IFramePlayerOptions: the page's player variables. */
abstract class PlayerOptions {
    abstract val json: org.json.JSONObject

    companion object {
        @JvmField
        val DEFAULT: PlayerOptions = TODO()
    }
}
