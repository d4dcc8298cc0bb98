// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package runtime

/** A merged frame callback (kind, callback). */
class FrameCallbackAdapter(kind: Int, callback: Any?)

/** Compose runtime's MonotonicFrameClock, its withFrameNanos in compiled form. */
abstract class FrameClockHolder {
    abstract fun withFrameNanos(onFrame: Any?, continuation: Any?): Any?
}

/** Compose runtime's MutableIntState, its getter in compiled form. */
abstract class HistoryState {
    abstract fun intValue(): Int
}

/** A loader's state. */
abstract class LoaderState
