// Compile-only declarations for the library internals left in the tree:
// Kotlin's compareValues under the name that app/selection/ComparatorChain uses.
// No job reaches them; the app never constructs them and no body does work.
package comparison

/** Kotlin's comparisons. */
object Comparisons {
    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = 0
}
