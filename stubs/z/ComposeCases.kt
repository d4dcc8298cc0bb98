// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package z

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose animation-core's KeyframesSpecConfig. */
abstract class i0_2 {
    /** durationMillis */
    @JvmField
    var a: Int = 0

    /** A keyframe at a time. */
    abstract fun a(value: Float, timeMillis: Int): i0_2Keyframe
}

/** A keyframe: its easing. */
abstract class i0_2Keyframe {
    @JvmField
    var b: Any? = null
}

/** Compose animation-core's Transition or Animatable type markers. */
abstract class i_2

/** Compose animation-core's SeekableTransitionState's animation. */
abstract class x0_2 {
    @JvmField
    var f: Long = 0

    @JvmField
    var i: Any? = null

    @JvmField
    var s: x0_2Seek? = null

    abstract fun t()

    abstract fun w()
}

/** A seek in progress. */
abstract class x0_2Seek {
    @JvmField
    var a: Long = 0

    @JvmField
    var b: Any? = null

    @JvmField
    var g: Long = 0

    @JvmField
    var h: Long = 0

    abstract val e: x0_2Easing
}

/** A seek's progress. */
abstract class x0_2Easing {
    abstract fun a(index: Int): Double
}

/** Compose animation-core's observer singletons. */
object s1_2 {
    @JvmField
    val a: Any? = no()

    @JvmField
    val b: Any? = no()
}


/** Compose animation-core's Animatable. */
abstract class AnimatedValue {
    /** The seekable transition's target, states, running animations and frame time (app/ui/SwipeAnimationLambda). */
    abstract var pendingTarget: Any?
    abstract val currentState: androidx.compose.runtime.State<Any?>
    abstract val targetState: androidx.compose.runtime.MutableState<Any?>
    abstract val runningAnimations: Collection<*>
    abstract var lastFrameTime: Long

    abstract fun seekTo(fraction: Float)

    abstract fun onAnimationEnd()

    companion object {
        @JvmStatic
        fun resetAnimations(value: AnimatedValue): Unit = no()

        @JvmStatic
        fun awaitAnimation(value: AnimatedValue, continuation: Any?): Any? = no()
    }
}
