// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package animation

import kotlin.coroutines.Continuation

/** Compose's EnterExitState. */
enum class VisibilityPhase { PreEnter, Visible, PostExit }

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose animation's Transition: its current and target states. */
abstract class AnimationSpec {
    abstract val currentState: TransitionState
    abstract val targetState: androidx.compose.runtime.State<Any?>

    /** Marks the transition's child animations as read. */
    abstract fun prepare()
}

/** A transition's current state. */
abstract class TransitionState {
    abstract fun current(): Any?
}

/** animateDpAsState in compiled form. */
object DpAnimations {
    @JvmStatic
    fun animate(target: Any?, spec: Any?, label: String?, composer: Any?, changed: Int, defaults: Int): androidx.compose.runtime.State<Any?> = no()
}

/** Compose's Rect as the magnifier's source offset. */
abstract class FloatOffset

/** Transition.animateFloat in compiled form. */
object TransitionAnimations {
    @JvmStatic
    fun animateFloat(transition: AnimationSpec, initialValue: Float, targetValue: Float, spec: Any?, converter: Any?, composer: Any?, changed: Int): FloatAnimation = no()
}

/** A transition's float animation: its value's state. */
abstract class FloatAnimation {
    abstract val animatedState: androidx.compose.runtime.State<Any?>
}

/** Compose's Animatable/slider state in compiled form. */
abstract class SliderState {
    companion object {
        /** animateTo(target, spec, initialVelocity) with an explicit continuation and default flags. */
        @JvmStatic
        fun animateTo(state: SliderState, target: Float, spec: TransitionSpec, velocity: Any?, continuation: Continuation<*>, defaults: Int): Any? = no()
    }
}

/** Compose's AnimationSpec. */
abstract class TransitionSpec

/** Compose animation-core's Animatable, its animateTo in compiled form (defaults mask). */
abstract class Animatable {
    companion object {
        @JvmStatic
        fun animateTo(animatable: Any?, targetValue: Any?, animationSpec: Any?, initialVelocity: Any?, continuation: Any?, defaults: Int): Any? = no()
    }
}

/** Compose animation-core's AnimationState. */
abstract class AnimationState

/** Compose animation-core's spring and animate (on an AnimationState) in compiled form. */
object AnimationFunctions {
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, defaults: Int): Any? = no()

    @JvmStatic
    fun animate(state: Any?, targetValue: Float, animationSpec: Any?, sequentialAnimation: Boolean, block: Any?, continuation: Any?): Any? = no()
}

/** A Compose animation's frame loop: its run in compiled form. */
abstract class AnimationRunner {
    companion object {
        @JvmStatic
        fun run(runner: AnimationRunner, continuation: Any?): Any? = no()
    }
}
