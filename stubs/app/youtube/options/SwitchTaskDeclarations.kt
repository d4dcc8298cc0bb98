// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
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
