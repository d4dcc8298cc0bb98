// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package t2

/** Compose's SemanticsModifierNode: o applies the node's semantics. */
interface z1_2 {
    fun o(receiver: b3.k)
}

/** Compose ui's ContentDrawScope. */
abstract class ContentDrawParams {
    abstract val size: android.util.SizeF
    abstract val layoutDirection: Any?
    abstract val drawNode: Any?
    abstract val drawContext: DrawContext
}

/** Compose ui's DrawContext: the canvas and the layer drawn into. */
abstract class DrawContext {
    abstract val canvas: Any?
    abstract val graphicsLayer: Any?
}

/** The record block of the merged draw lambdas (kind 0: draw the content). */
class DrawLambda(scope: Any?, node: Any?, content: Any?, kind: Int)

/** Compose ui's DrawModifierNode. */
interface DrawModifier {
    fun draw(scope: ContentDrawParams)
}
