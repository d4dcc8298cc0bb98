/*
 * Runs the collection step of a scroll gesture and keeps a float offset in step with it. The
 * offset is cleared to NaN while the stream is collected. Afterwards it is set to the slider's
 * current value and the completion callback is invoked with false. Cancellation at either stage
 * launches a reset coroutine instead.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

import app.collectors.ScrollCollector
import app.runtime.FloatStateValue
import app.motion.SliderState
import app.streams.ValueStream
import app.concurrent.CoroutineScopeHolder
import app.concurrent.CoroutineBuilders

internal class ScrollFlingCoroutine(
    private val offsetState: FloatStateValue,
    private val flow: ValueStream,
    private val scrollState: SliderState,
    private val onComplete: (Boolean) -> Unit,
    private val scope: CoroutineScopeHolder,
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>
) {
    suspend fun run() {
        try {
            offsetState.setFloatValue(Float.NaN)
            flow.collect(
                ScrollCollector(startState, endState, scrollState, 5)
            )
        } catch (e: CancellationException) {
            // Returning here skips the final offset write and the completion callback.
            CoroutineBuilders.launch(scope, null, ResetOffsetCoroutine(scrollState, offsetState, startState, endState, 1), 3)
            return
        }

        try {
            offsetState.setFloatValue((scrollState.currentValue() as Number).toFloat())
            onComplete(false)
        } catch (e: CancellationException) {
            CoroutineBuilders.launch(scope, null, ResetOffsetCoroutine(scrollState, offsetState, startState, endState, 1), 3)
        }
    }
}
