// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package u2

/** A progress indicator's controller. */
abstract class RangeController {
    abstract val state: ProgressState
}

/** A progress state. */
abstract class ProgressState {
    abstract fun setProgress(progress: Float)
}

/** Compose ui's LocalDensity. */
object CompositionLocals {
    @JvmField
    val localDensity: Any? = null
}
