// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's ColumnScope. */
abstract class ColumnScope

/** Material3's tab indicator offset lambda, by kind. */
class OffsetLambda(state: Any?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** Material3's Surface in compiled form. */
object SurfaceWidget {
    @JvmStatic
    fun render(scope: Any?, modifier: Any?, elevation: Float, shape: Any?, color: Long, contentColor: Long,
               tonalElevation: Float, shadowElevation: Float, content: Any?, composer: Any?, changed: Int): Unit = no()
}

/** A text slot, by kind. */
class TextContent(text: String, kind: Int)
