// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's currentValueOf(node, local). */
object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: Any?, local: Any?): Any? = no()
}
