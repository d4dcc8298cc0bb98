// Compile-only declarations for the library internals left in the tree:
// RxJava 2's disposables under the names that the RxJava copies in the tree (app/concat, app/scheduler,
// disposables, rx) use. No job reaches them; the app never constructs them and no body does work.
package rx

/** RxJava's Disposable. */
interface Disposable {
    fun dispose()
}

/** RxJava's ReferenceDisposable: a disposable holding one value. */
abstract class ReferenceBase(value: Any?) : java.util.concurrent.atomic.AtomicReference<Any?>(value), Disposable {
    fun isDisposed(): Boolean = false
    override fun dispose() {}
}
