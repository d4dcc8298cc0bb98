// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package t2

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
