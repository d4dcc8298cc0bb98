// Compile-only declarations for the library internals left in the tree:
// an RxJava disposable under the name that disposables/CompositeDisposable uses. No job reaches it and no body
// does work.
package runnables

/** A disposable the composite container holds. */
interface PendingRunnableHolder {
    fun dispose()
}
