// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package e2

/** Compose's GraphicsLayer as capturable's node names it. */
abstract class GraphicsLayer {
    /** Records the block into the layer. */
    abstract fun record(density: Any?, layoutDirection: Any?, size: androidx.compose.ui.unit.IntSize, block: Any?)

    /** Draws the layer on a canvas. */
    abstract fun draw(canvas: Any?, parentLayer: GraphicsLayer?)

    /** The layer's content as a bitmap. */
    abstract suspend fun toImageBitmap(): Any?
}
