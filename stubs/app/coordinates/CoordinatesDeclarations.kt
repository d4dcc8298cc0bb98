// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.coordinates

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's LayoutCoordinates: its size packed as width (high 32 bits) and height (low 32 bits). */
abstract class LayoutBounds {
    abstract fun packedSize(): Long
}
