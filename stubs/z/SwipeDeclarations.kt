// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package z

/** Compose animation's SeekableTransitionState animation: target value, play time and fraction. */
abstract class SeekableAnimation {
    abstract fun setTargetValue(value: Any?)
    abstract fun setPlayTime(playTimeNanos: Long)
    abstract fun setFraction(fraction: Float)
}
