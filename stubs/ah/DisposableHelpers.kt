// Compile-only declarations for the library internals left in the tree:
// RxJava 2's disposable helpers under the shrunk names that app/rx/operators uses. No job reaches them; the app
// never constructs them and no body does work.
package ah

/** RxJava's DisposableHelper: n validates an upstream. */
object a_2 {
    @JvmStatic
    fun n(current: xg.a_2?, next: xg.a_2?): Boolean = false
}

/** RxJava's EmptyDisposable. */
enum class b_2 : xg.a_2 {
    INSTANCE;

    override fun a() {}
}

/** RxJava's CompositeDisposable: a disposes, b adds. */
class c_2(kind: Int) {
    fun a() {}
    fun b(d: Any?): Boolean = false
}
