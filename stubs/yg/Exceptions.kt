// Compile-only declarations for the library internals left in the tree:
// RxJava 2's Exceptions under the shrunk name that app/rx/operators uses. No job reaches it.
package yg

/** RxJava's Exceptions: b throws a fatal error on. */
object d_2 {
    @JvmStatic
    fun b(t: Throwable?) {}
}
