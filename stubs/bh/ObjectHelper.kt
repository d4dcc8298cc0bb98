// Compile-only declarations for the library internals left in the tree:
// RxJava 2's ObjectHelper under the shrunk name that app/rx/operators uses. No job reaches it.
package bh

/** RxJava's ObjectHelper: a requires a non-null value. */
object d_2 {
    @JvmStatic
    fun a(o: Any?, message: String?): Any? = o
}
