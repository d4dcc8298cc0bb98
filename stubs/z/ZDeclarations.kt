// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package z

/** Compose's AnimationSpec. */
interface j_2

/** Compose's AnimationState factory: a makes one from a value. */
abstract class d_2 {
    companion object {
        @JvmStatic
        fun a(initialValue: Float): Any? = null

        /** Float's vector converter (app/ui/lambda/TaskFunction). */
        @JvmField
        val j: Any? = null
    }
}

/** Compose's Animatable: b is animateTo in compiled form. */
abstract class c_2 {
    companion object {
        @JvmStatic
        fun b(state: Any?, target: Any?, spec: Any?, listener: Any?, continuation: Any?, mask: Int): Any? = null
    }
}

/** Compose's PaddingValues (f1/y2_2). */
abstract class p1_2

/** Compose animation's SeekableTransitionState animation: target value, play time and fraction. */
abstract class SeekableAnimation {
    abstract fun setTargetValue(value: Any?)
    abstract fun setPlayTime(playTimeNanos: Long)
    abstract fun setFraction(fraction: Float)
}

/** Compose animation-core's AnimationSpec under its shrunk name. */
abstract class a1_2

/** Compose animation-core's FiniteAnimationSpec used by an animation state. */
abstract class d0_2

/** Compose animation-core's TargetBasedAnimation (spec, converter, start, end, initial velocity). */
class h1_2(spec: d0_2?, converter: Any?, startValue: Float?, endValue: Float?, initialVelocity: Any?)

/** Compose animation state: a and b the range, d the animation, e and f its flags, m its running flag holder. */
abstract class e0_2 {
    @JvmField var a: Float? = null
    @JvmField var b: Float? = null
    @JvmField var d: h1_2? = null
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
    @JvmField var m: RunningHolder? = null
}

/** Its running flag. */
abstract class RunningHolder {
    @JvmField var b: androidx.compose.runtime.MutableState<Any?>? = null
}
