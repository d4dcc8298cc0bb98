// Compile-only declarations for the library internals left in the tree:
// RxJava 2's Disposable under the shrunk name that app/rx/operators uses. No job reaches it.
package xg

/** RxJava's Disposable: a disposes. */
interface a_2 {
    fun a()
}
