/*
 * Forwards pointer gestures to a TextDragObserver by running one of three detectors on a
 * PointerInputScope, chosen by kind. The detector stays suspended while the coroutine runs and
 * calls observer methods as events arrive.
 */
package app.coroutine

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer-input coroutine that forwards gestures to a [TextDragObserver].
 * [kind] selects which gesture detection runs.
 */
class CoroutineTask(
    private val pointerScope: PointerInputScope,
    private val observer: TextDragObserver,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 or 1 falls to drag detection, which reports start, each drag
        // delta, stop and cancel.
        when (kind) {
            0 -> pointerScope.detectDownAndDragGesturesWithObserver(observer)
            // Repeats for every gesture: onDown fires at the first pointer down, then events are
            // read until no pointer in an event is pressed, and only then onUp fires.
            1 -> pointerScope.awaitEachGesture {
                val down = awaitFirstDown()
                observer.onDown(down.position)
                var event: PointerEvent
                do {
                    event = awaitPointerEvent()
                } while (event.changes.any { it.pressed })
                observer.onUp()
            }
            else -> pointerScope.detectDragGestures(
                onDragStart = { observer.onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { _, dragAmount -> observer.onDrag(dragAmount) }
            )
        }
    }
}
