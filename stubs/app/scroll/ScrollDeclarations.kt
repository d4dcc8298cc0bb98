// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.scroll

import androidx.compose.foundation.gestures.Orientation
import app.geometry.Bounds

/** Compose's ScrollableNode: whether it is enabled. */
abstract class ScrollableNode {
    abstract val enabled: Boolean
    abstract val isAttached: Boolean
}

/** A range's update target. */
interface RangeTarget {
    fun update(value: Float, velocity: Float)
}

/** A cancellation cause (app/scroll/SyncBlockCoroutine). */
class ProgressListener : java.util.concurrent.CancellationException()

/** A coroutine scope holder (controller/flow/SuspendLambdaAdapter). */
interface ScopeHolder

/** Compose foundation's gesture callbacks block. */
class GestureCallbacksLambda(scope: Any?, clear: Any?, block: Any?, onStateChanged: Any?, onViewCreated: Any?, gate: Any?, completion: Any?)

/** Compose foundation's awaitEachGesture in compiled form. */
object GestureLoops {
    fun awaitGestures(scope: Any?, block: Any?, continuation: Any?): Any? = TODO()
}

/** Compose runtime's recompose-and-apply block. */
class RecomposeLambda(runner: Any?, loop: Any?, frameClock: Any?, completion: Any?)

/** Compose foundation's gesture configuration. */
abstract class GestureConfig

/** Compose foundation's default gesture configuration. */
object GestureDefaults {
    val config: GestureConfig get() = TODO()
}

/** Compose foundation's gesture detectors. */
object GestureDetectors {
    suspend fun detect(scope: Any?, handler: Any?): Any? = TODO()
}

/** Compose foundation's text selection gesture block. */
class ReloadTask(scope: Any?, node: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: Any?, kind: Int)

/** Compose foundation's selection callbacks (kind 0: start, 1: end). */
class SelectionCallback(node: Any?, kind: Int)

/** Compose foundation's text selection node. */
abstract class SelectionNode

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A gesture detector: its event channel. */
abstract class GestureDetector2 {
    abstract val events: Any?
}

/** Compose foundation's draggable in compiled form (defaults mask). */
object DragModifiers {
    @JvmStatic
    fun draggable(modifier: Any?, state: Any?, orientation: Orientation, enabled: Boolean, startDragImmediately: Boolean, onDragStopped: Any?, defaults: Int): Any? = no()
}

/** Compose foundation's ContentInViewNode: its bring-into-view requests and viewport. */
abstract class VisibleRegionNode {
    abstract val requests: RequestQueue
    abstract val viewportSize: Long
    abstract var focusPending: Boolean
    abstract fun isInView(bounds: Bounds, size: Long): Boolean
    abstract fun focusedBounds(): Bounds?
    abstract fun relocationOffset(bounds: Bounds, size: Long): Long

    companion object {
        @JvmStatic
        fun computeTarget(node: VisibleRegionNode, spec: ScrollSpec): Float = TODO()
    }
}

/** Compose foundation's BringIntoViewRequestPriorityQueue. */
abstract class RequestQueue {
    abstract val items: RequestItems
}

/** Compose runtime's MutableVector of requests. */
abstract class RequestItems {
    abstract val size: Int
    abstract val content: Array<Any?>
    abstract fun removeAt(index: Int): Any?
}

/** Compose foundation's scroll animation state. */
abstract class ScrollHandle {
    abstract var targetValue: Float
}

/** Compose foundation's BringIntoViewSpec. */
interface ScrollSpec

/** Compose foundation's scroll state holder: s its state. */
abstract class q2_2 {
    @JvmField var s: Any? = null
}

/** The channel element type that ActivityCallbacks 8 returns. */
abstract class s1_2
