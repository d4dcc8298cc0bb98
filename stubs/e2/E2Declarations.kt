// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package e2

/** Compose's GraphicsLayer as capturable's node names it. */
abstract class GraphicsLayer {
    /** Records the block into the layer. */
    abstract fun record(density: Any?, layoutDirection: Any?, size: q3.IntSize, block: Any?)

    /** Draws the layer on a canvas. */
    abstract fun draw(canvas: Any?, parentLayer: GraphicsLayer?)

    /** The layer's content as a bitmap. */
    abstract suspend fun toImageBitmap(): Any?
}
