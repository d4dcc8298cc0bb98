// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package unit

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's Density. */
abstract class Density

/** Compose's Dp, boxed. */
abstract class DpValue {
    abstract val value: Float
}

/** Compose's TextRange, packed. */
class TextRange(packed: Long)
