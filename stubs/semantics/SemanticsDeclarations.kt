// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's semantics info under the name that app/selection/ComparatorChain uses.
// No job reaches them; the app never constructs them and no body does work.
package semantics

/** Compose's SemanticsInfo. */
class SemanticsInfo {
    @JvmField var layoutNode: node.LayoutNode? = null
    @JvmField var order: Int = 0
}

/** Compose's SemanticsConfiguration (app/prefs/migration). */
class SemanticsConfig {
    @JvmField var mergesDescendants: Boolean = false
    @JvmField var clearsDescendants: Boolean = false
}

/** A semantics node's layout node. */
abstract class SemanticsNodeRef {
    abstract val layoutNode: Any?
}

/** A semantics node entry. */
abstract class SemanticsEntry {
    abstract val node: SemanticsNodeRef?
}
