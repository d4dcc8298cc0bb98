// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's LayoutCoordinates under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package layout

/** Compose's LayoutCoordinates. */
interface LayoutCoordinates {
    fun isAttached(): Boolean
}

/** A layout owner that transforms coordinates. */
interface LayoutOwner {
    fun applyTransform(coordinates: LayoutCoordinates?, matrix: FloatArray?)
}

/** Compose's layout helpers. */
object LayoutUtils {
    @JvmStatic
    fun ownerOf(coordinates: LayoutCoordinates?): LayoutOwner = throw UnsupportedOperationException()
}
