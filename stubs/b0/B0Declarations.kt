// Compile-only declarations of the internals of Compose for the library cases of the merged classes (f1/y2_2,
// app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b0

/** Compose's ScrollState. */
abstract class u1_2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's BringIntoView node: F its bounds, G the rectangle. */
abstract class v1_2 {
    @JvmField var F: l_2? = null
    @JvmField var G: k? = null
}

/** The layout-coordinates key that t2.f_2.i reads. */
abstract class i1_2 {
    companion object {
        @JvmField val a: Any? = no()
    }
}

/** Compose foundation's clickable node: P its onClick. */
abstract class b0_2 {
    @JvmField var P: (() -> Any?)? = null
}

/** Compose geometry's Rect (left, top, right, bottom). */
abstract class l_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
    @JvmField var c: Float = 0f
    @JvmField var d: Float = 0f
}

/** A rectangle copied from four values. */
class k(a: Float, b: Float, c: Float, d: Float)
