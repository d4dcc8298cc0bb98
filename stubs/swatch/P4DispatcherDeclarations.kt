// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package swatch

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Draws a colour swatch. */
object ColorSwatch {
    @JvmStatic
    fun draw(content: Any?, color: Long, composer: Any?, changed: Int): Unit = no()
}

/** Draws a drawable as an icon. */
abstract class DrawableIcons {
    abstract fun draw(drawable: android.graphics.drawable.Drawable, composer: Any?, changed: Int)

    companion object {
        @JvmStatic
        val instance: DrawableIcons
            get() = no()
    }
}
