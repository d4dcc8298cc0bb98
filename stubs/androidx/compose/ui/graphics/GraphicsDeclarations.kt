// Compile-only declarations of library internals for the library cases of the merged classes (f1/y2_2), which the app
// never constructs.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

/** GraphicsLayerModifierKt: a is Modifier.graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Any?, block: Function1<*, *>): Any? = throw UnsupportedOperationException()

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha, ..., defaults) (app/selection/ComposeLambdaDispatcher 5). */
    @JvmStatic
    fun b(modifier: Any?, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Any?, defaults: Int): Any? = throw UnsupportedOperationException()
}
