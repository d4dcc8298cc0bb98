// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui/relocation,
// graphics/draw/CanvasDrawScope), which the app never constructs.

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

