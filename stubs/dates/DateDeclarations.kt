// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/ComparatorChain), which the app never constructs.
package dates

/** Converts a time to a comparable value. */
interface DateConverter {
    fun convert(time: Long): Comparable<*>?
}
