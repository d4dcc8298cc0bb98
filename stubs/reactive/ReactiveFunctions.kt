// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package reactive

/** RxJava's Consumer. */
interface ItemConsumer {
    fun accept(o: Any?)
}

/** RxJava's Predicate. */
interface ItemPredicate {
    fun test(o: Any?): Boolean
}

/** RxJava's CompletableObserver. */
interface CompletableObserver {
    fun onSubscribe(d: rx.Disposable?)
    fun onComplete()
    fun onError(e: Throwable?)
}

/** RxJava's Completable: subscribe hands the observer to subscribeActual. */
abstract class Observable {
    fun subscribe(observer: CompletableObserver?) {}
    abstract fun subscribeActual(observer: CompletableObserver?)
}

/** RxJava's MaybeObserver. */
interface SingleObserver {
    fun onSubscribe(d: rx.Disposable?)
    fun onSuccess(t: Any?)
    fun onError(e: Throwable?)
    fun onComplete()
}

/** RxJava's Subscriber. */
interface Subscriber

/** RxJava's Single. */
abstract class Single

/** RxJava's MaybeObserver (app/delegate/TaggedDelegate). */
interface MaybeListener {
    fun onSubscribe(disposable: disposables.DisposableRef)
    fun onSuccess(value: Any?)
    fun onError(e: Throwable)
    fun onComplete()
}

/** RxJava's SingleObserver (app/delegate/TaggedDelegate). */
interface SingleListener {
    fun onSubscribe(disposable: disposables.DisposableRef)
    fun onSuccess(value: Any?)
    fun onError(e: Throwable)
}
