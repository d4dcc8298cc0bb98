// Compile-only declarations for app/ui/lambda/TaskFunction (issue 23): library types under the shrunk names
// its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package z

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
