// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package animation

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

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
