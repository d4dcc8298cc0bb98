// Compile-only declarations of library internals for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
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
