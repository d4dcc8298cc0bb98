// Compile-only declarations for the library internals left in the tree:
// RxJava 2's CompositeException and Exceptions under the names that app/concat and disposables use. No job
// reaches them; the app never constructs them and no body does work.
package composite

/** RxJava's CompositeException. */
class CompositeException(vararg errors: Throwable?) : RuntimeException() {
    constructor(errors: Iterable<*>?) : this()
}

/** RxJava's Exceptions. */
object Exceptions {
    @JvmStatic
    fun throwIfFatal(t: Throwable?) {}

    @JvmStatic
    fun reportError(t: Throwable?) {}
}
