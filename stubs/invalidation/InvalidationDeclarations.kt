// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's focus invalidation manager under the names that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package invalidation

/** A node's previous focus state. */
class TargetState

/** Compose's FocusInvalidationManager: the pending nodes and their states. */
abstract class InvalidationTracker {
    abstract var scheduled: Boolean
    abstract val pendingNodes: vectors.ItemList
    abstract val pendingNodeStates: vectors.ItemList
    abstract val pendingTargets: vectors.ItemList
    abstract val pendingTargetStates: vectors.ItemList

    companion object {
        @JvmStatic
        fun refresh(node: Any?, state: TargetState, scopes: java.util.HashSet<tree.TrackedTarget>) {}
    }
}
