// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes
// (app/selection/SuspendActionLambda), which the app never constructs.
@file:Suppress("ClassName")

package ik

/** Kotlin's SuspendLambda: a suspend lambda's continuation with its arity. */
abstract class i_2(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    override val context: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {}

    /** The lambda's body from its resume point. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh instance for one call. */
    open fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        throw UnsupportedOperationException()
}
