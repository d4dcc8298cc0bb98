// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-graphics' graphicsLayer modifier under the shrunk name that f1/y2_2 uses (the served ui-graphics
// 1.7.6 has it only under its own name). No job reaches it and no body does work.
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
