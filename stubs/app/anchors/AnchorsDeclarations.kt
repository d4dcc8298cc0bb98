// Compile-only declarations of the internals of Compose and Material3 for the library cases of the merged classes
// (app/ui3/PlaceChildrenAction), which the app never constructs.
package app.anchors

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's MapDraggableAnchors: anchor keys with their positions. */
class AnchorsHolder(keys: List<*>, positions: FloatArray) {
    /** The anchor closest to a position, or null. */
    fun closestAnchor(position: Float): Any? = no()

    /** An anchor's position, NaN when it has none. */
    fun positionOf(anchor: Any?): Float = no()
}

/** Compose's AnchoredDragScope: moveTo an offset. */
abstract class SheetOffsetHolder {
    abstract fun moveTo(offset: Float)
}
