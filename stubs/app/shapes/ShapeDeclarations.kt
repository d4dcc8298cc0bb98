// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui4), which
// the app never constructs.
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
