// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher, app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package indication

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's Indication. */
abstract class IndicationProvider

/** Compose's padding values. */
abstract class PaddingSpec {
    abstract val left: Float
    abstract val top: Float
    abstract val right: Float
    abstract val bottom: Float
}
