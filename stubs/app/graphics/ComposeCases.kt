// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.graphics

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-graphics' Shadow: colour, offset, blur radius. */
abstract class n0_2 {
    @JvmField
    var a: Long = 0

    @JvmField
    var b: Long = 0

    @JvmField
    var c: Float = 0f
}

/** Compose ui-graphics' Color, boxed. */
class u_2(value: Long)


/** Compose ui-graphics' BlendModeColorFilter (blend mode, colour). */
class ColorFilter(blendMode: Int, color: Long)


/** Compose ui's merged callbacks (kind, first, second). */
class o_2(kind: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}


/** Compose ui-graphics' nativeCanvas. */
object CanvasAdapter {
    @JvmStatic
    fun nativeCanvas(canvas: Any?): android.graphics.Canvas = no()
}


/** Compose ui-graphics' Shadow. */
abstract class PairBox
