// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher), which the app never constructs.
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
