// Compile-only declarations of the internals of the YouTube player library for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.youtube.player

/** The YouTube player library's view that holds its web player. */
abstract class PlayerViewContainer {
    abstract val webView: PlayerWebView
}

/** The YouTube player library's web player. */
abstract class PlayerWebView(context: android.content.Context) : android.webkit.WebView(context) {
    abstract var initListener: Any?
}

/** The YouTube player library's chrome client. */
class PlayerChromeClient : android.webkit.WebChromeClient()

/** The web player's start listener ([kind] 20 of the library's merged lambda). */
fun ListenerHolder(listener: Any?, kind: Int): Any? = TODO()
