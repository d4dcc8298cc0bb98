// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/layout), which
// the app never constructs.
package ui.layout

/** Reports view bounds. */
interface BoundsReporter {
    fun reportBounds(handler: Any?, index: Int, rect: android.graphics.Rect)
    fun notifyBounds(handler: Any?, index: Int, rect: android.graphics.Rect)
}

/** The owner whose bounds are reported. */
abstract class BoundsOwner {
    abstract val layout: BoundsReporter
    abstract val handler: Any?
    abstract val rect: android.graphics.Rect
}
