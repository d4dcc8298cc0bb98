// Compile-only declarations for the library internals left in the tree:
// RxJava 2's SimplePlainQueue under the name that prilatix/ uses. No job reaches it.
package app.util.functional

/** RxJava's SimplePlainQueue. */
interface MessageQueue<E> {
    fun clear()
    fun isEmpty(): Boolean
    fun offer(e: E): Boolean
    fun poll(): E?
}
