// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' cancellable continuation under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package concurrent

/** A cancellable continuation or job. */
class CancellableTask {
    fun cancel(cause: Throwable?): Boolean = false
    fun resumeWith(result: Any?) {}
}
