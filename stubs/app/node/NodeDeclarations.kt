// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's node traversal under the names that app/dragdrop uses.
// No job reaches them; the app never constructs them and no body does work.
package app.node

/** Compose's TraversableNode. */
interface KeyedTraversable {
    val traverseKey: Any
}

/** A node that takes a pointer id. */
interface PointerIdAware {
    fun setPointerId(pointerId: Long)
}

/** Finds the node under an event. */
class MatchingNodeVisitor(match: kotlin.jvm.internal.Ref.ObjectRef<*>, node: Any?, event: app.events.EventHolder?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

/** Compose's traverseDescendants. */
object NodeTraversal {
    @JvmStatic
    fun traverseDescendants(node: Any?, visitor: Function1<*, *>) {}
}

/** Compose's TraversableNode.Companion.TraverseDescendantsAction. */
enum class TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
