// Compile-only declarations for the library internals left in the tree:
// an RxJava 2 inner observer under the name that app/concat/LiftedFlowable uses. No job reaches it and no body
// does work.
package inner

import reactive.CompletableObserver

/** The lifted Completable's inner observer. */
class InnerObserver(parent: Any?, downstream: CompletableObserver?) : CompletableObserver {
    override fun onSubscribe(d: rx.Disposable?) {}
    override fun onComplete() {}
    override fun onError(e: Throwable?) {}
}
