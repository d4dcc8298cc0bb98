// Compile-only declarations for the library internals left in the tree:
// RxJava 2's fuseable interfaces under the shrunk names that app/rx/operators uses. No job reaches them.
package ch

/** RxJava's FuseToObservable. */
interface b_2 {
    fun a(): vg.i_2?
}

/** RxJava's QueueDisposable: j requests a fusion mode. */
interface c_2 : xg.a_2 {
    fun j(mode: Int): Int
    fun clear()
    fun isEmpty(): Boolean
    fun offer(value: Any?): Boolean
    fun poll(): Any?
}

/** RxJava's ScalarCallable. */
interface f_2 {
    fun call(): Any?
}
