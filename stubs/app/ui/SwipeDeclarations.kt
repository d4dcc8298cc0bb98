// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui

/** A flow collector of the swipeable animation effect (effect, kind). */
class LaunchEffectCollector(effect: Any?, kind: Int)

/**
 * Compose material's SwipeableState: its anchors, current value, offsets, animation flag, drag state, resistance,
 * thresholds and velocity threshold, and processNewAnchors in compiled form.
 */
abstract class SwipeState {
    abstract val anchorsState: androidx.compose.runtime.MutableState<Any?>
    abstract val currentValueState: androidx.compose.runtime.MutableState<Any?>
    abstract val offsetState: FloatStateHolder
    abstract val absoluteOffsetState: FloatStateHolder
    abstract val animationRunningState: androidx.compose.runtime.State<Any?>
    abstract val draggableState: Any?
    abstract val resistanceState: androidx.compose.runtime.MutableState<Any?>
    abstract val thresholdsState: androidx.compose.runtime.MutableState<Any?>
    abstract val velocityThresholdState: FloatStateHolder

    abstract fun processNewAnchors(oldAnchors: Map<*, *>, newAnchors: Map<*, *>, continuation: Any?): Any?
}

/** Compose runtime's MutableFloatState, its setter in compiled form. */
abstract class FloatStateHolder {
    abstract fun setFloatValue(value: Float)
}

/** Compose material's ResistanceConfig. */
abstract class ResistanceConfig

/** The swipeable's drag-stop handler (state, completion). */
class DragStoppedHandler(state: SwipeState, completion: Any?)
