// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl, app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package gestures

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's draggable's drag handler. */
abstract class DragHandler

/** Compose's scrollable's event dispatcher: its events, density, scroll state and running job. */
abstract class GestureDispatcher {
    @JvmField
    var activeJob: Any? = null

    abstract val events: Any?
    abstract val density: Any?
    abstract val scrollState: Any?

    companion object {
        /** Dispatches one event (suspend, compiled form). */
        @JvmStatic
        fun dispatch(
            dispatcher: GestureDispatcher, scrollState: app.scroll.ScrollableNodeHelper, event: GestureEvent?,
            primaryPx: Float, secondaryPx: Float, continuation: Continuation<*>,
        ): Any? = no()
    }
}

/** A pointer or drag event. */
abstract class GestureEvent

/** Compose's gesture thresholds in Dp. */
object GestureThresholds {
    @JvmStatic
    val primary: Float get() = no()

    @JvmStatic
    val secondary: Float get() = no()
}

/** FirebaseSessions' lifecycle notification as a suspend block. */
class SessionNotifyTask(notifier: Any?, details: Any?, completion: Any?)

/** Compose's detectTapGestures (suspend, compiled form). */
object TapGestures {
    @JvmStatic
    fun detect(scope: pointer.PointerScope, handler: Any?, continuation: Continuation<*>): Any? = no()
}

/** A scroll node's coroutine task (node, continuation). */
class ScrollTask(node: Any?, continuation: Any?)
