// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package platform

/** A holder of a callback. */
class CallbackHolder {
    @JvmField var callback: kotlin.jvm.functions.Function0<*>? = null
}

/** A host with a coroutine scope (app/ui2). */
abstract class ScopedHost {
    abstract val scope: Any?
}

/** Compose's key and motion event dispatch (app/prefs/migration). */
abstract class EventHost {
    companion object {
        @JvmStatic
        fun dispatchKey(host: EventHost?, event: android.view.KeyEvent?): Any? = null

        @JvmStatic
        fun dispatchMotion(event: android.view.MotionEvent?, host: EventHost?): Any? = null
    }
}

/** A scroll axis range. */
abstract class ScrollAxis {
    abstract val value: Function0<Any?>
}

/** A semantics node's scroll observation. */
abstract class ScrollObservation {
    abstract val horizontalRange: ScrollAxis?
    abstract val verticalRange: ScrollAxis?
    abstract var oldHorizontal: Float?
    abstract var oldVertical: Float?
    abstract val semanticsNodeId: Int
}

/** A bounds sink. */
interface BoundsSink {
    fun send(bounds: Any?)
}

/** Compose's AndroidComposeViewAccessibilityDelegateCompat. */
abstract class AccessibilityBridge {
    abstract val focusedViewId: Int
    abstract val hoveredViewId: Int
    abstract val focusedSink: BoundsSink?
    abstract val hoveredSink: BoundsSink?
    abstract val view: android.view.View
    abstract val horizontalRanges: MutableMap<Int, Any?>
    abstract val verticalRanges: MutableMap<Int, Any?>
    abstract fun virtualViewId(semanticsNodeId: Int): Int
    abstract fun currentEntries(): Map<Int, Any?>
    abstract fun boundsOf(entry: semantics.SemanticsEntry): Any?
    abstract fun notifySubtreeChanged(node: Any?)
}

/** Compose ui's font-scale flow of a context. */
object DisplayScales {
    fun scaleFlow(context: android.content.Context): kotlinx.coroutines.flow.StateFlow<Any?> = TODO()
}

/** Compose ui's holder of the density whose font scale follows the system. */
abstract class ScaleHolder {
    abstract val scaleTarget: ScaleTarget
}

/** A font-scale receiver. */
interface ScaleTarget {
    fun setScale(scale: Float)
}

/** Compose ui's lifecycle observer of a wrapped composition's view. */
interface ViewLifecycleObserver : androidx.lifecycle.LifecycleObserver

/** Compose ui's ViewConfiguration, its long-press timeout getter in compiled form. */
abstract class ViewConfiguration {
    abstract fun longPressTimeoutMillis(): Long
}
