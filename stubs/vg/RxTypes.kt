// Compile-only declarations for the library internals left in the tree:
// RxJava 2's base types under the shrunk names that app/rx/operators uses. No job reaches them; the app never
// constructs them and no body does work.
package vg

/** RxJava's Observable source: a subscribes (hands the observer to c). */
abstract class i_2 {
    fun a(observer: j_2?) {}
    abstract fun c(observer: j_2?)
}

/** RxJava's Observer. */
interface j_2 {
    fun b(d: xg.a_2?)
    fun onNext(t: Any?)
    fun onError(e: Throwable?)
    fun onComplete()
}

/** RxJava's Completable: d subscribes (hands the observer to e). */
abstract class a_2 {
    fun d(observer: b_2?) {}
    abstract fun e(observer: b_2?)
}

/** RxJava's CompletableObserver. */
interface b_2 {
    fun b(d: xg.a_2?)
    fun onError(e: Throwable?)
    fun onComplete()
}
