// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package androidx.compose.ui.input.pointer

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/**
 * Compose ui's PointerInputEventHandler (public from Compose 1.8; the served ui 1.7.6 has none), its suspend
 * invoke in compiled form (scope, continuation).
 */
interface PointerInputEventHandler {
    fun invoke(scope: Any?, continuation: Any?): Any? = no()

    /** Its suspend invoke in source form (app/selection/PointerInputDispatcher overrides it). */
    suspend fun PointerInputScope.invoke(): Unit = no()
}
