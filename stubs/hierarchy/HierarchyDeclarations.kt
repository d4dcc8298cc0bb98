// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a depth resolver under the name that app/selection/ComparatorChain uses.
// No job reaches them; the app never constructs them and no body does work.
package hierarchy

/** Gives a node's depth. */
interface DepthResolver {
    fun depthOf(o: Any?): Int
}
