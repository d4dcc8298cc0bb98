// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.graphics

/** Compose ui's BlockGraphicsLayerModifier: its layer block. */
abstract class BlockLayerModifier {
    abstract val layerBlock: Any?
}

/** Compose ui's SimpleGraphicsLayerModifier: its layer block. */
abstract class SimpleLayerModifier {
    abstract val layerBlock: Any?
}
