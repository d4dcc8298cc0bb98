// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's shapes under the names that app/ui4 (tv-material's borders) uses.
// No job reaches them; the app never constructs them and no body does work.
package app.shapes

/** Compose's Shape. */
interface OutlineShape

/** Compose's RectangleShape. */
object DefaultShapes {
    @JvmField val rectangle: OutlineShape = object : OutlineShape {}
}

/** Colour constants. */
object ColorValues {
    @JvmField val defaultColor: Long = 0L
}
