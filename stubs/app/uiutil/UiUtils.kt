// Compile-only declarations for the library internals left in the tree:
// Compose foundation's BorderStroke(width, color) under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.uiutil

/** Compose's BorderStroke factory. */
object UiUtils {
    @JvmStatic
    fun borderStroke(color: Long, width: Float): app.stroke.StrokeSpec = app.stroke.StrokeSpec()

    /** Whether a drag-and-drop node contains a position (app/dragdrop). */
    @JvmStatic
    fun containsPosition(node: Any?, position: Long): Boolean = false
}
