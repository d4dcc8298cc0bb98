/*
 * A suspending job that awaits the gate's idle state; both kind branches make the same awaitIdle
 * call, so kind does not change what runs.
 */
package app.scroll

import app.coroutines.CoroutineScopeHolder

class IdleWaitJob(
        val gate: DensityGate,
        val kind: Int
) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        when (kind) {
            0 -> {
                gate.awaitIdle()
            }
            else -> {
                gate.awaitIdle()
            }
        }
    }
}
