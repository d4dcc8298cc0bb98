// Compile-only declarations for the library internals left in the tree:
// Compose's Modifier under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.modifier

/** Compose's Modifier. */
interface ModifierChain {
    /** Modifier.then (app/graphics/ActionDispatcher 8). */
    fun then(other: ModifierChain): ModifierChain = throw UnsupportedOperationException()
}

/** Compose's Modifier.Node (app/dragdrop): node is the node itself. */
abstract class BaseModifierNode {
    open val node: BaseModifierNode get() = this
    open val isAttached: Boolean get() = false
    open fun onReset() {}
}
