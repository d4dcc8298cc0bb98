// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/layout,
// app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package nodes

/** Compose's LayoutNode: its index. */
abstract class LayoutNode {
    abstract val index: Int
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A modifier node that is attached or not. */
abstract class AttachableNode {
    abstract val isAttached: Boolean
}
