// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ComparatorChain), which the app never constructs.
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
