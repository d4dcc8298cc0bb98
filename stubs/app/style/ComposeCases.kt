// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.style

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's ResolvedTextDirection, under the selection anchor's name. */
enum class ResolvedDirection { Ltr, Rtl }


/** Compose ui-text's TextMotion.Linearity, boxed. */
class Linearity(value: Int)

/** Compose ui-text's TextMotion. */
abstract class TextMotion {
    abstract val linearity: Int
    abstract val subpixelTextPositioning: Boolean
}

/** A boxed style value. */
class StyleValue(val value: Any?)


/** Compose ui-text's BaselineShift. */
abstract class BaselineShift {
    abstract val multiplier: Float?
}

/** Compose ui-text's TextForegroundStyle. */
interface ForegroundStyle {
    val color: Long
    val brush: Any?
    val alpha: Float
}

/** A solid-colour foreground. */
class ColorForegroundStyle(override val color: Long) : ForegroundStyle {
    override val brush: Any? get() = no()
    override val alpha: Float get() = no()
}

/** The unspecified foreground. */
object UnspecifiedForegroundStyle : ForegroundStyle {
    override val color: Long get() = no()
    override val brush: Any? get() = no()
    override val alpha: Float get() = no()
}

/** Compose ui-text's TextDecoration. */
abstract class TextDecoration {
    abstract val mask: Int?
}

/** Compose ui-text's TextGeometricTransform. */
abstract class TextGeometricTransform
