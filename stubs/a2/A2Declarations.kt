// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-geometry's Size and Rect under the shrunk names that graphics/draw and app/ui/relocation use (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
package a2

/** Compose's Size. */
class Size {
    /** The dimensions (graphics/draw/CanvasDrawScope). */
    val width: Float get() = 0f
    val height: Float get() = 0f

    companion object {
        @JvmField val Zero = Size()
    }
}

/** Compose's Rect. */
class c_2
