package app.scroll

import app.units.DisplayDensity
import app.lambdas.JobCancelHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DensityGate(
        val density: DisplayDensity,
) : DisplayDensity by density
{
    val signal = JobCancelHandler(false)
    var resumed = false
    var finished = false

    fun resume() {
        resumed = true
        // Unlocks only when locked, so calling both resume and finish does not unlock twice.
        if (signal.isLocked()) signal.unlock(null)
    }

    fun finish() {
        finished = true
        if (signal.isLocked()) signal.unlock(null)
    }

    /** Locks the signal so later [awaitReady] calls wait, then clears both flags. */
    suspend fun awaitIdle() {
        signal.lock()
        resumed = false
        finished = false
    }

    /** [awaitIdle] in compiled form, the continuation passed in (app/selection/SuspendLambdaImpl 8). */
    fun settle(continuation: Continuation<Any?>): Any? =
        (suspend { awaitIdle() }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Waits until [resume] or [finish] is called, unless one of them already was.
     * Returns whether [resume] was called.
     */
    suspend fun awaitReady(): Boolean {
        // Lock then unlock acts as a wait: it suspends until resume or finish frees the lock, then
        // releases it at once.
        if (!resumed && !finished) {
            signal.lock()
            signal.unlock(null)
        }
        return resumed
    }
}
