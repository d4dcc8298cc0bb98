/*
 * Pairs a lazily read bounds supplier with the continuation waiting on it; toString calls the
 * supplier on every call and adds the coroutine label only when the context has one.
 */
package app.scroll

import app.coroutines.CoroutineLabel
import app.coroutines.PendingContinuation
import app.geometry.Bounds

class BoundsRequest(
        val currentBounds: () -> Bounds?,
        val continuation: PendingContinuation
) {
    override fun toString(): String {
        val label = continuation.context.get(CoroutineLabel.KEY)
        val labelText = if (label != null) "[$label]" else ""
        return "Request@${hashCode().toString(16)}$labelText(currentBounds()=" +
                "${currentBounds()}, continuation=$continuation)"
    }
}
