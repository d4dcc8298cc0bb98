// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui2), which
// the app never constructs.
package tree

/** A focus target node. */
abstract class TrackedTarget {
    abstract val isAttached: Boolean
    abstract fun refreshState()
}

/** A node's modifier chain head. */
abstract class NodeChain {
    abstract val head: TrackedTarget
}

/** A layout delegate's needs-update flag. */
abstract class UpdateFlag {
    abstract var needsUpdate: Boolean
}

/** A layout node's delegate. */
abstract class NodeDelegate {
    abstract val pending: Boolean
    abstract val primary: UpdateFlag
    abstract val secondary: UpdateFlag?
}

/** Compose's LayoutNode. */
abstract class TreeNode {
    abstract val chain: NodeChain
    abstract val delegate: NodeDelegate
    abstract val secondaryRoot: Any?
    abstract fun children(): Any?
    abstract fun isScheduled(): Boolean

    companion object {
        @JvmStatic
        fun requestUpdate(node: TreeNode, force: Boolean, mask: Int) {}

        @JvmStatic
        fun requestSecondaryUpdate(node: TreeNode, force: Boolean, mask: Int) {}
    }
}

/** A shared measure scope (app/ui2 case 14). */
abstract class SharedScope {
    abstract var result: Any?
    abstract val factory: ScopeFactory
    abstract val size: Any?
    abstract val direction: Any?
    abstract val density: Any?
}

/** Its factory. */
interface ScopeFactory {
    fun create(size: Any?, direction: Any?, density: Any?): Any?
}

/** The shared scopes. */
object NodeScopes {
    @JvmStatic
    val sharedScope: SharedScope get() = throw UnsupportedOperationException()
}
