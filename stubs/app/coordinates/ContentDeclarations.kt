// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.coordinates

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's LayoutCoordinates: its size packed as width (high 32 bits) and height (low 32 bits). */
abstract class LayoutBounds {
    abstract fun packedSize(): Long
}
