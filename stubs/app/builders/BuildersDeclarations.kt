// Compile-only declarations of the internals of Material3 and Compose for the library cases of the merged classes
// (app/ui3/PlaceChildrenAction), which the app never constructs.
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
