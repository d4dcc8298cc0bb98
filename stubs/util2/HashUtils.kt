// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Kotlin's hash helpers under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package util2

/** Hash combining. */
object HashUtils {
    @JvmStatic
    fun hashInt(value: Int, hash: Int, factor: Int): Int = 0

    @JvmStatic
    fun hashLong(hash: Int, factor: Int, value: Long): Int = 0
}
