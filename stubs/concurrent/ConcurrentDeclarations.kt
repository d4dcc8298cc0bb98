// Compile-only declarations of library internals for the library cases of the merged classes (app/selection), which the
// app never constructs.
package concurrent

/** A cancellable continuation or job. */
class CancellableTask {
    fun cancel(cause: Throwable?): Boolean = false
    fun resumeWith(result: Any?) {}
}
