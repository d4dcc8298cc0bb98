// Compile-only declarations for the library internals left in the tree:
// RxJava 2's DisposableHelper under the name that disposables/ and app/concat use. No job reaches it and no
// body does work.
package disposables

import java.util.concurrent.atomic.AtomicReference
import rx.Disposable

/** RxJava's DisposableHelper. */
object ObjectHelper {
    @JvmField
    val DISPOSED: Disposable? = null

    @JvmStatic
    fun dispose(field: AtomicReference<*>?): Boolean = false

    @JvmStatic
    fun isDisposed(d: Disposable?): Boolean = false

    @JvmStatic
    fun replace(field: AtomicReference<*>?, d: Disposable?): Boolean = false

    @JvmStatic
    fun setOnce(current: Disposable?, next: Disposable?): Boolean = false
}

/** RxJava's Disposable (app/delegate/TaggedDelegate). */
typealias DisposableRef = Disposable
