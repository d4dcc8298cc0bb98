/*
 * Wraps one SheetState call in a resumable coroutine body. invoke builds a fresh instance bound to
 * the given continuation and starts invokeSuspend. label tells a first run apart from a resume
 * after suspension, and mode selects show, expand, partialExpand or hide.
 */
package valmeto

import continuation.CoroutineContinuation
import coroutineimpl.SuspendLambdaBase
import coroutinestate.CoroutineStates
import app.ui3.SheetState
import scope.CoroutineScopeHolder

// Runs one sheet operation; the mode picks which one.
class SuspendTaskLambda(
    @JvmField val state: SheetState,
    completion: CoroutineContinuation?,
    @JvmField val mode: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Any mode outside 0..10 becomes 11, which falls through to hide.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        SuspendTaskLambda(state, completion, if (mode in 0..10) mode else 11)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScopeHolder?, p2 as CoroutineContinuation?) as SuspendTaskLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        // label is set to 1 before the sheet call, so a resume after suspension takes the second
        // branch and finishes with Unit.
        when (label) {
            0 -> {
                com.bumptech.glide.c_2.O(result)
                label = 1
                // For example, mode 9 calls show, 7 calls expand, 8 calls partialExpand, and 0, 1,
                // 3, 5 or 10 call hide.
                val outcome = when (mode) {
                    2, 9 -> state.show(this)
                    4, 7 -> state.expand(this)
                    6, 8 -> state.partialExpand(this)
                    else -> state.hide(this)
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> com.bumptech.glide.c_2.O(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
