/*
 * Finishes a pending press by emitting Release if it completed, or Cancel if not, to the optional
 * interaction source, then clears the shared holder. It does nothing when no press is held.
 */
package app.coroutine

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Ends the pending press: emits Release or Cancel for it, then clears [state]. */
@Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
class StateResetJob(
    private val state: MutableState<PressInteraction.Press?>,
    private val shouldReset: Boolean,
    private val collector: MutableInteractionSource?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val press = state.value
        if (press != null) {
            val interaction = if (shouldReset) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            collector?.emit(interaction)
            // Cleared only after emit returns, so the holder still shows the press while emitting.
            state.value = null
        }
    }
}
