// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose material3's draggable anchors under the names that app/ui3/PlaceChildrenAction uses.
// No job reaches them; the app never constructs them and no body does work.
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
