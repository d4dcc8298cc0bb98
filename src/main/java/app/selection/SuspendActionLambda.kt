/*
 * Runs one of four suspendable actions chosen by kind as a resumable state machine, each driven by
 * the captured receiver and offset. invoke builds a fresh instance through create and starts it
 * with invokeSuspend(Unit). When a step returns COROUTINE_SUSPENDED, label records where to
 * continue, and a later invokeSuspend on the same instance picks up at the matching branch. Kinds
 * 0, 1 and 3 make one suspending call each; kind 2 makes two in sequence and then resumes the
 * continuation held in the receiver's c.
 */
package app.selection

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

// Each kind is a separate suspend lambda body; label tracks the resume point.
class SuspendActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val offset: Long,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : ik.i_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started; each branch sets it before a call that may suspend, so a later
     * invokeSuspend skips the steps already done, and unlisted values reach the else branch and
     * throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a kind-2 instance; the receiver must be an n2.i0_2 because kind 2 reads its c once
     * both calls finish.
     */
    constructor(offset: Long, target: n2.i0_2, completion: Continuation<Any?>?) :
        this(target, offset, completion, 2)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = hk.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // Each resume point first passes the incoming result to
                        // com.bumptech.glide.c_2.O before going on.
                        com.bumptech.glide.c_2.O(result)
                        val animatable = receiver as z.c_2
                        val target = a2.b_2(offset)
                        val spec = a1.t1_2.d
                        label = 1
                        // Returning the marker hands control back to the caller; if the call
                        // completes without suspending, execution falls through to return Unit
                        // with label left at 1.
                        if (z.c_2.b(animatable, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val scrollable = receiver as d0.o_2
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.O(result)
                        // a1() picks a factor of -1 or 1 for q3.r.f, and F then selects q3.r.c for
                        // Vertical and q3.r.b for any other value.
                        val sign = if (scrollable.a1()) -1f else 1f
                        val delta = q3.r.f(offset, sign)
                        val scroll = if (scrollable.F == d0.z1_2.Vertical) {
                            q3.r.c(delta)
                        } else {
                            q3.r.b(delta)
                        }
                        label = 1
                        if (d0.o_2.Z0(scrollable, scroll, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.O(result)
                    2 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.O(result)
                        label = 1
                        // offset is split across two calls, offset minus 8 and then 8, so an
                        // offset of 100 gives 92 then 8; label is advanced before each call so a
                        // resume never repeats a finished step.
                        if (al.g0_2.k(offset - 8L, this) === suspended) {
                            return suspended
                        }
                        label = 2
                        if (al.g0_2.k(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resuming after the first call lands here and makes only the second call.
                    1 -> {
                        com.bumptech.glide.c_2.O(result)
                        label = 2
                        if (al.g0_2.k(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After both calls, the receiver's c continuation, if non-null, is resumed with a
                // result built from n2.o_2(offset); a null c skips this step.
                val continuation = (receiver as n2.i0_2).c
                if (continuation != null) {
                    continuation.resumeWith(com.bumptech.glide.c_2.q(n2.o_2(offset)))
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.O(result)
                        val handler = (receiver as t3.i_2).a
                        label = 1
                        // Handler a of the t3.i_2 receiver gets offset and this instance as its
                        // continuation.
                        if (handler.b(offset, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Copies receiver and offset into a new instance with the same kind and label 0; the value
     * argument is not used, and any kind other than 0, 1 and 2 becomes 3.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> SuspendActionLambda(receiver, offset, completion, 0)
            1 -> SuspendActionLambda(receiver, offset, completion, 1)
            2 -> SuspendActionLambda(offset, receiver as n2.i0_2, completion)
            else -> SuspendActionLambda(receiver, offset, completion, 3)
        }
    }

    /**
     * Each call goes through a new instance, so calls made through invoke do not share label.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = create(scope, completion as Continuation<Any?>) as SuspendActionLambda
        return continuation.invokeSuspend(Unit)
    }
}
