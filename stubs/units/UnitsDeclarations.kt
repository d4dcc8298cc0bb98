// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package units

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A dimension value. */
class Dimension(value: Any?)

/** A source of a dimension. */
abstract class DimensionSource {
    abstract fun dimension(): Any?
}
