// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's ComposeUiNode companion: the node constructor and its setters. */
object ComposeNodeFactories {
    @JvmField
    val constructor: Any? = null

    @JvmField
    val setMeasurePolicy: Any? = null

    @JvmField
    val setLocalMap: Any? = null

    @JvmField
    val setCompositeKeyHash: Any? = null

    @JvmField
    val setModifier: Any? = null
}

/** Compose ui's LayoutNode: its modifier. */
abstract class LayoutTreeNode {
    abstract fun setModifier(modifier: app.modifier.ModifierChain)
}

/** Compose ui's RulerScope. */
abstract class RulerScope {
    abstract fun coordinates(): layout.LayoutCoordinates

    abstract fun provide(ruler: Any?, value: Int)
}

/** Compose runtime's MutableVector. */
abstract class NodeVector {
    abstract val content: Array<Any?>
    abstract val size: Int

    abstract fun isNotEmpty(): Boolean

    abstract fun clear()
}
