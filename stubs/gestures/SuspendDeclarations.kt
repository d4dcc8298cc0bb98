// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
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
