// Compile-only declarations for the library internals left in the tree:
// a hash helper under the name that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package hashing

/** Hash combining. */
object HashUtils {
    @JvmStatic
    fun combine(hash: Int, factor: Int, value: Long): Int = 0
}
