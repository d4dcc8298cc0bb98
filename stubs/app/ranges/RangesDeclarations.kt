// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ranges

/** A closed float range and its comparison. */
abstract class FloatBounds {
    abstract val start: Float
    abstract val end: Float

    companion object {
        fun lessThanOrEquals(first: Any?, second: Any?): Boolean = TODO()
    }
}
