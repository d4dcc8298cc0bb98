// Compile-only declarations for the library internals left in the tree:
// Kotlin's coroutine base classes under the names that coroutines/ uses. No job reaches them and no body does
// work.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's ContinuationImpl. */
abstract class SuspendContinuationBase(completion: continuation.Continuation2?) {
    open fun getContext(): CoroutineContext = EmptyCoroutineContext
}

/** Kotlin's ContinuationImpl, as a resumable frame. */
abstract class ContinuationFrame(completion: ContinuationFrame?) {
    abstract fun invokeSuspend(result: Any?): Any?
}


/** Kotlin's SequenceScope (app/viewutil/ViewGroupCoroutine). */
abstract class FlowValue {
    abstract suspend fun yieldValue(value: android.view.View)
    abstract suspend fun yieldAll(values: Iterator<android.view.View>)
}

/** Kotlin's SuspendLambda (app/scroll, app/ui). */
abstract class SuspendLambda(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    override val context: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
    open fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = throw UnsupportedOperationException()
    abstract fun invokeSuspend(result: Any?): Any?
}
