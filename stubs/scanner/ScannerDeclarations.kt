// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// zxing-android-embedded's beep parts under the names that app/beep uses (the raw id is the app's).
// No job reaches them; the app never constructs them and no body does work.
package scanner

/** BeepManager's completion listener. */
class BeepCompletionListener : android.media.MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: android.media.MediaPlayer?) {}
}

/** zxing-android-embedded's raw resources. */
object RawResources {
    @JvmField val zxing_beep: Int = app.scanner.ScannerRawIds.zxing_beep
}
