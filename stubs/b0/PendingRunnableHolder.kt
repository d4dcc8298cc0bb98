// Compile-only declaration for a library case of a merged runnable (oi.DispatchRunnable 8); the app
// never calls it.
package b0

import android.util.LongSparseArray
import w1.FragmentState

object PendingRunnableHolder {
    @JvmStatic
    fun dispatch(state: FragmentState, pending: LongSparseArray<*>) {
    }
}

/** Compose foundation's press-interaction launch (app/coroutine/CollectLatestJob). */
@Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
class c_2(
    state: androidx.compose.runtime.MutableState<*>?,
    offset: androidx.compose.ui.geometry.Offset,
    source: androidx.compose.foundation.interaction.MutableInteractionSource?,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {}
}
