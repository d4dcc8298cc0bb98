/*
 * Routes each emitted value to one of six actions, chosen by kind, and casts owner to the type
 * that action needs. The actions are: completing a pending bitmap from a graphics layer, starting
 * a session, keeping a snapshot list of screen events in step, refreshing session settings,
 * setting range progress, and updating a view's display on SDK 34 and above. A mismatched owner or
 * value throws ClassCastException, so each instance must pair its kind with a matching owner.
 */
package controller.flow

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector
import android.os.Build
import android.view.View
import d.DisplayHelper
import ee.SessionDetails
import ee.SessionInitiator
import ee.SessionReason
import app.graphics2.ImageBitmapHolder
import f0.CheckStateHolder
import f0.EmptySetHolder
import f0.PendingRunnableHolder
import f0.ScreenAdd
import f0.ScreenCallback
import f0.ScreenRemove
import f0.ScreenRequest
import g5.SessionLoadedState
import g5.SessionSettingsHandler
import u2.RangeController
import y0.ViewNode

class CollectorAdapter(
    val owner: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> collectState(value as ImageBitmapHolder)
            1 -> {
                val details = value as SessionDetails
                val initiator = owner as SessionInitiator
                // details is stored before start runs, so the initiator already holds them while
                // the session starts.
                initiator.details = details
                initiator.start(details.session.id, SessionReason.GENERAL)
            }
            2 -> {
                val event = value
                val list = owner as SnapshotStateList<Any?>
                // Request, add and pending events are added whole; the other four types remove the
                // element held in their a field, and any other value is ignored.
                when (event) {
                    is ScreenRequest -> list.add(event)
                    is ScreenCallback -> list.remove(event.a)
                    is ScreenAdd -> list.add(event)
                    is EmptySetHolder -> list.remove(event.a)
                    is PendingRunnableHolder -> list.add(event)
                    is ScreenRemove -> list.remove(event.a)
                    is CheckStateHolder -> list.remove(event.a)
                }
            }
            3 -> {
                val handler = owner as SessionSettingsHandler
                // A session that has already loaded is not refreshed again; any other state
                // triggers a forced refresh.
                if (handler.stateHolder.currentState() is SessionLoadedState) return
                handler.refresh(forced = true)
            }
            4 -> (owner as RangeController).state.setProgress((value as Number).toFloat())
            else -> {
                val node = owner as ViewNode
                if (Build.VERSION.SDK_INT >= 34) {
                    DisplayHelper.update(node.scope, node.view as View)
                }
            }
        }
    }

    /**
     * Failures while reading the layer are passed to the deferred instead of escaping emit, so
     * whoever awaits it sees the error.
     */
    suspend fun collectState(holder: ImageBitmapHolder) {
        val deferred = holder.imageBitmapDeferred
        try {
            val graphicsLayer = (owner as ControllerModifierNode).controllerState.value.graphicsLayer
            val result = graphicsLayer.toImageBitmap()
            deferred.complete(result)
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }
}
