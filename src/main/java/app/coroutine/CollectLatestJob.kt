/*
 * Runs one press gesture: launches a coroutine in the outer scope, suspends until the pointer
 * lifts or the gesture is cancelled, then launches StateResetJob with the same press state holder
 * and interaction source.
 */
package app.coroutine

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Press handler: starts the press interaction, waits for the release, then ends it. */
@Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
class CollectLatestJob(
    private val scope: CoroutineScope,
    private val stateHolder: MutableState<PressInteraction.Press?>,
    private val collector: MutableInteractionSource?
) : suspend PressGestureScope.(Offset) -> Unit {

    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        scope.launch(block = b0.c_2(stateHolder, offset, collector, null, 3))
        // True when the pointer was released and false when the gesture was cancelled;
        // StateResetJob uses it to choose Release or Cancel.
        val resume = pressScope.tryAwaitRelease()
        scope.launch(block = StateResetJob(stateHolder, resume, collector))
    }
}
