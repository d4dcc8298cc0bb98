// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package graphics

/** Compose graphics' Path (translate by a packed offset). */
abstract class Path {
    abstract fun translate(offset: Long)
}

/** Compose graphics' GraphicsLayerScope. */
abstract class GraphicsLayerScope {
    abstract fun setShape(shape: Any?)
    abstract fun setClip(clip: Boolean)
}
