// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.snapshot

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A MutableSharedFlow of signals: its emit in compiled form. */
abstract class SignalFlow {
    companion object {
        @JvmStatic
        fun emit(flow: SignalFlow, value: Any?, continuation: Any?): Any? = no()
    }
}
