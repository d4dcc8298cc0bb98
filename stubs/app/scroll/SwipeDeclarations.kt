// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.scroll

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A gesture detector: its event channel. */
abstract class GestureDetector2 {
    abstract val events: Any?
}

/** Compose foundation's draggable in compiled form (defaults mask). */
object DragModifiers {
    @JvmStatic
    fun draggable(modifier: Any?, state: Any?, orientation: Orientation, enabled: Boolean, startDragImmediately: Boolean, onDragStopped: Any?, defaults: Int): Any? = no()
}

/** Compose foundation's Orientation. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
