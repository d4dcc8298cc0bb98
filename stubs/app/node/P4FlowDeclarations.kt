// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.node

/** Compose ui's LayoutNode: its modifier. */
abstract class LayoutTreeNode {
    abstract fun setModifier(modifier: app.modifier.ModifierChain)
}

/** Compose ui's RulerScope. */
abstract class RulerScope {
    abstract fun coordinates(): layout.LayoutCoordinates

    abstract fun provide(ruler: Any?, value: Int)
}

/** A weak reference. */
typealias WeakHandle = java.lang.ref.WeakReference<Any?>

/** Compose runtime's MutableVector. */
abstract class NodeVector {
    abstract val content: Array<Any?>
    abstract val size: Int

    abstract fun isNotEmpty(): Boolean

    abstract fun clear()
}
