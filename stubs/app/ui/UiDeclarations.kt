// Compile-only declarations of the internals of Compose and Material3 for the library cases of the merged classes,
// which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui

/** Compose's Modifier. */
interface ComposeTarget

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's Alignment companion. */
object AlignmentsCompanion {
    /** Alignment.CenterVertically */
    @JvmField
    val centerVertically: Any? = null

    /** Alignment.Start */
    @JvmField
    val start: Any? = null
}

/** Compose ui's Modifier companion (the empty modifier). */
object EmptyModifier {
    @JvmField
    val instance: Any? = null
}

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
