// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's semantics modifier node under the shrunk name that foundation/ScrollableSemanticsNode implements
// (beside compose-merged's ComposeCases.kt). No job reaches it; the app never constructs it.
package t2

/** Compose's SemanticsModifierNode: o applies the node's semantics. */
interface z1_2 {
    fun o(receiver: b3.k)
}
