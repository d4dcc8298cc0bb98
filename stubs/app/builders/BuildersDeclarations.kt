// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose material3's draggable-anchors builder under the name that app/ui3/PlaceChildrenAction uses.
// No job reaches it; the app never constructs it and no body does work.
package app.builders

/** Compose's DraggableAnchorsConfig: the keys and positions put so far. */
class AnchorsBuilder(capacity: Int) {
    @JvmField
    val keys: Any? = null

    @JvmField
    val positions: Any? = null

    /** Adds an anchor at a position. */
    fun put(anchor: Any?, position: Float): Unit = throw UnsupportedOperationException()
}
