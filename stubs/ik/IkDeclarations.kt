// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Kotlin's SuspendLambda under the shrunk name that app/selection/SuspendActionLambda extends.
// No job reaches it; the app never constructs it and no body does work.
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
