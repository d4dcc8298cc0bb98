// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's LayoutNode under the name that app/selection/ComparatorChain uses, and a node (app/selection/TaggedValue).
// No job reaches them; the app never constructs them and no body does work.
package node

/** Compose's LayoutNode. */
class LayoutNode {
    companion object {
        @JvmField
        val COMPARATOR: java.util.Comparator<LayoutNode?>? = null
    }
}

/** ComposeUiNode's constructor and setters (app/ui/layout). */
object NodeFactories {
    @JvmField val constructor: Any? = null
    @JvmField val setMeasurePolicy: Any? = null
    @JvmField val setLocalMap: Any? = null
    @JvmField val setModifier: Any? = null
    @JvmField val setKeyHash: Any? = null
}

/** A library node (app/selection/TaggedValue). */
abstract class Node
