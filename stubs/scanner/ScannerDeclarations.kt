// Compile-only declarations of the internals of zxing for the library cases of the merged classes (app/beep), which the
// app never constructs.
package scanner

/** BeepManager's completion listener. */
class BeepCompletionListener : android.media.MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: android.media.MediaPlayer?) {}
}

/** zxing-android-embedded's raw resources. */
object RawResources {
    @JvmField val zxing_beep: Int = app.scanner.ScannerRawIds.zxing_beep
}
