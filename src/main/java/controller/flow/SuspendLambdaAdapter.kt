/*
 * Suspend lambda of three arguments that works in one of two modes. Kind 0 collects a controller's
 * flow into a given collector, and kind 1 runs a stored two-argument function with the scope of a
 * reaction callback. Each invoke builds a fresh instance bound to the supplied continuation and
 * starts it at once, so calls share no state.
 */
package controller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.scroll.ScopeHolder
import dl.FlowFailure
import app.graphics2.Controller
import app.delegate.ReactionCallback
import hk.CoroutineSingletons
import coroutines.SuspendLambda
import qk.ComposeFunction3

class SuspendLambdaAdapter : SuspendLambda, ComposeFunction3 {
    // 0: forwards the controller's flow to the collector; 1: runs the stored block on the callback's scope
    val kind: Int

    var target: Any? = null
    /**
     * target and payload hold the collector and controller for kind 0, and the callback and
     * function for kind 1; kind 0 leaves them null until invoke sets them.
     */
    var payload: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 0
    }

    constructor(owner: ReactionCallback, function: Function2<*, *, *>, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 1
        target = owner
        payload = function
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                val flow = (payload as Controller).flow
                // A collector that already holds a failure rethrows it before anything is
                // collected.
                if (collector is FlowFailure) {
                    throw collector.exception
                }
                val outcome = flow.collect(collector, this)
                // COROUTINE_SUSPENDED is passed up so the caller suspends; a finished collection
                // yields Unit.
                return if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) outcome else Unit
            }
            else -> {
                val holder = (target as ReactionCallback).scope as ScopeHolder
                val function = payload as Function2<Any?, Any?, Any?>
                if (function(holder, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    override fun invoke(receiver: Any?, value: Any?, completion: Any?): Any? =
        when (kind) {
            0 -> SuspendLambdaAdapter(3, completion as Continuation<Any?>).apply {
                target = receiver
                payload = value
            }.invokeSuspend(Unit)
            else -> SuspendLambdaAdapter(
                target as ReactionCallback,
                payload as Function2<*, *, *>,
                completion as Continuation<Any?>
            ).invokeSuspend(Unit)
        }
}
