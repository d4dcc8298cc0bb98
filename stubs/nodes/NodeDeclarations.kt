// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's LayoutNode under the name that ui/layout uses.
// No job reaches them; the app never constructs them and no body does work.
package nodes

/** Compose's LayoutNode: its index. */
abstract class LayoutNode {
    abstract val index: Int
}
