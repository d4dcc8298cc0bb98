// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package animation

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
