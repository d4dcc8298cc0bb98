// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package animation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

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
