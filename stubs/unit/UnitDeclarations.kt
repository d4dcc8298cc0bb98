// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher, app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package unit

/** Compose's LayoutDirection. */
enum class LayoutDirection { Ltr, Rtl }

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

/** Compose ui-unit's IntOffset, boxed. */
abstract class IntOffset {
    abstract val packedValue: Long
}
