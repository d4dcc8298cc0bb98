/*
 * Lets coroutines suspend until something resumes them from outside, unless the list is already
 * closed.
 */
package foundation

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import u1.q_2

class SuspendingWaiterList : q_2 {
    var closed: Boolean = false

    val waiters: ArrayList<CancellableContinuation<Unit>> = ArrayList()

    // Returns at once when closed; otherwise suspends as a registered waiter until resumed.
    suspend fun awaitSignal() {
        if (closed) {
            return
        }
        var waiterRef: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                waiterRef = cont
                waiters.add(cont)
            }
        } finally {
            // Runs on resume and on cancellation alike, so a waiter leaves the waiters list once
            // it stops waiting.
            waiters.remove(waiterRef)
        }
    }
}
