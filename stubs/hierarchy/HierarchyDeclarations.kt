// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/ComparatorChain), which the app never constructs.
package hierarchy

/** Gives a node's depth. */
interface DepthResolver {
    fun depthOf(o: Any?): Int
}
