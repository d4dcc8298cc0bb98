// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a date converter under the name that app/selection/ComparatorChain uses.
// No job reaches them; the app never constructs them and no body does work.
package dates

/** Converts a time to a comparable value. */
interface DateConverter {
    fun convert(time: Long): Comparable<*>?
}
