// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package recompose

/** Compose runtime's MonotonicFrameClock of a context. */
object FrameClocks {
    fun frameClockOf(context: kotlin.coroutines.CoroutineContext): Any? = TODO()
}

/** Compose runtime's MutableState. */
abstract class MutableValue

/** Compose runtime's recompose loop block. */
class RecomposeLoop(runner: Any?, completion: Any?)

/** Compose runtime's Recomposer. */
abstract class RecomposeRunner {
    abstract val effectContext: kotlin.coroutines.CoroutineContext
}
