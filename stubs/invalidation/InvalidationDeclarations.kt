// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui2,
// app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's node invalidations. */
object Invalidations {
    @JvmStatic
    fun invalidateDraw(node: Any?): Unit = no()

    @JvmStatic
    fun invalidateLayout(node: Any?): Unit = no()

    @JvmStatic
    fun invalidateSemantics(node: Any?): Unit = no()
}
