/*
 * A two-argument suspend lambda that awaits the captured block, called with outerCoroutineId and
 * this object as its continuation, and then cancels innerCoroutineId with a cause object picked by
 * mode: ProgressListener for mode 0 and ListenerHolder for any other mode. create copies the
 * captures into a fresh instance, and invoke starts that instance at once. label records the
 * block's single suspension point.
 */
package app.scroll

import kotlin.coroutines.Continuation
import coroutines.SuspendLambda
import holders.ListenerHolder
import intrinsics.CoroutineSingletons
import jobs.CoroutineBuilders
import jobs.TaskScope

// Two suspend blocks share this class; mode picks the exception used to cancel the scope afterwards.
class SyncBlockCoroutine(
    val block: Function2<Any?, Any?, Any?>,
    val outerCoroutineId: Any?,
    val innerCoroutineId: TaskScope,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means the block has not been called yet and 1 means it has. Any other value
     * on resume throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * The value argument is ignored. The copy keeps block and both ids, and normalises mode to 0
     * or 1, so any nonzero mode becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (mode) {
            0 -> {
                val scope = innerCoroutineId
                return SyncBlockCoroutine(block, outerCoroutineId, scope, continuation, 0)
            }
            else -> {
                val scope = innerCoroutineId
                return SyncBlockCoroutine(block, outerCoroutineId, scope, continuation, 1)
            }
        }
    }

    /**
     * Both branches do the same thing. Each builds a fresh copy bound to p2 and runs it, so the
     * template instance's label is never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (mode) {
            0 -> (create(p1, completion) as SyncBlockCoroutine).invokeSuspend(Unit)
            else -> (create(p1, completion) as SyncBlockCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Both branches share one shape and differ only in the cancellation cause that is built after
     * the block completes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.c_2.O(result)
                } else {
                    com.bumptech.glide.c_2.O(result)
                    label = 1
                    // label is already 1 here, so a suspended block later resumes this frame in
                    // the state-1 branch, which goes straight on to cancellation.
                    if (block.invoke(outerCoroutineId, this) === suspended) {
                        return suspended
                    }
                }
                // This point is reached only when the block returns normally. An exception from
                // the block, or from a failed resume result, leaves innerCoroutineId uncancelled.
                val cause = ProgressListener()
                CoroutineBuilders.cancel(innerCoroutineId, cause)
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.c_2.O(result)
                } else {
                    com.bumptech.glide.c_2.O(result)
                    label = 1
                    if (block.invoke(outerCoroutineId, this) === suspended) {
                        return suspended
                    }
                }
                val cause = ListenerHolder()
                CoroutineBuilders.cancel(innerCoroutineId, cause)
                return Unit
            }
        }
    }
}
