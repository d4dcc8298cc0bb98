// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's autofill bounds owner that ui/layout names and that is not in the tree.
// No job reaches them; the app never constructs them and no body does work.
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
