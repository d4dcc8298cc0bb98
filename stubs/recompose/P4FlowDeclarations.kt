// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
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
