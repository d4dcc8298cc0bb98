// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package observers

/** Compose's snapshot apply observers. */
object ApplyObserverRegistry {
    val lock: Any = Any()
    var observers: Any? = null
}

/** RxJava's Completable observer that swaps its upstream into an arbiter (app/concat/LiftedFlowable). */
class ArbiterObserver(parent: Any?, downstream: reactive.CompletableObserver?, arbiter: Any?) : reactive.CompletableObserver {
    override fun onSubscribe(d: rx.Disposable?) {}
    override fun onComplete() {}
    override fun onError(e: Throwable?) {}
}

/** RxJava's MaybeObserver reference (app/delegate/TaggedDelegate). */
abstract class MaybeObserverRef

/** RxJava's SingleObserver reference (app/delegate/TaggedDelegate). */
abstract class SingleObserverRef
