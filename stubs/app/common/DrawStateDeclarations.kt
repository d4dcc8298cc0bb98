// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's DrawContext under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.common

/** Compose's DrawContext. */
class DrawState {
    @JvmField var transform: Any? = null
    fun getSize(): Long = 0L
    fun getCanvas(): android.graphics.Canvas = throw UnsupportedOperationException()
}
