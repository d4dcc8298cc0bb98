// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.selection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The magnifier's density-bound callbacks, by kind. */
class DensityStateDispatcher(density: Any?, state: Any?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** Rect.Zero as the magnifier's offset. */
object EmptyRect {
    @JvmStatic
    val offset: animation.FloatOffset
        get() = no()
}

/** Modifier.magnifier's source-center and size callbacks. */
class MagnifierCallbacks(sourceCenter: Function0<*>, onSizeChanged: Function1<*, *>)

/** A text field's selection state. */
abstract class TextFieldState
