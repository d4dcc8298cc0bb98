// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.modifier

/** Compose ui's layer modifier node: its layer block. */
abstract class LayerModifierNode {
    abstract val layerBlock: Any?
}
