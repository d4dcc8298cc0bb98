// Compile-only declarations for the library internals left in the tree:
// RxJava 2's operators that app/rx/operators names and that are not in the tree. No job reaches them; the app
// never constructs them and no body does work.
package app.rx.operators

/** RxJava's ObservableFlatMapCompletable's source. */
class SourceObservable(source: SourceObservable?, mapper: app.tasks2.Mapper?, kind: Int) : vg.i_2() {
    override fun c(observer: vg.j_2?) {}
}

/** RxJava's inner observer of a flat-mapped Completable. */
class FlatMapSingleObserver(parent: FlatMapObserver?) : vg.b_2, xg.a_2 {
    override fun b(d: xg.a_2?) {}
    override fun onError(e: Throwable?) {}
    override fun onComplete() {}
    override fun a() {}
}
