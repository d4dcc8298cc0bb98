// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.scroll

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A scroll holder: its state. */
abstract class ScrollHolder {
    @JvmField
    val state: androidx.compose.runtime.State<*>? = null
}


/** Compose foundation's DragGestureNode. */
abstract class DraggableNode {
    @JvmField
    var pendingDelta: Long = 0

    @JvmField
    var isListening: Boolean = false

    @JvmField
    var eventChannel: DragChannel? = null

    abstract val canDrag: Function1<Any?, Any?>

    abstract fun nodeScope(): Any?
}

/** The drag node's event channel. */
interface DragChannel {
    fun offer(event: Any?): Boolean
}

/** The drag node's event collector (a suspend lambda). */
class DragEventLambda(node: DraggableNode, completion: Any?)

/** A drag delta event. */
class DragDeltaEvent(delta: Long)

/** Compose foundation's Orientation. */
enum class Axis { Vertical, Horizontal }


/** Compose foundation's scroll helpers. */
abstract class j3_2 {
    companion object {
        @JvmStatic
        fun e(node: Any?, block: Any?): Unit = no()
    }
}


/** A drag delta event (packed offset). */
class DragDelta(delta: Long)

/** Compose foundation's drag node: its accumulated offset and event channel. */
abstract class DragNode {
    @JvmField
    var dragOffset: Long = 0

    @JvmField
    var eventChannel: DragChannel? = null
}

/** Compose's dialog choice actions, merged into one function. */
class IndexedAction(first: Any?, second: Any?, third: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = no()
}

/** Compose foundation's nested-scroll scope of a scrolling node. */
abstract class ScrollingScope {
    abstract val scrollLogic: ScrollLogic
}

/** The node's scroll logic. */
abstract class ScrollLogic {
    abstract val nestedScrollScope: Any?

    abstract fun dispatchScroll(scope: Any?, delta: Long, source: Int): Long
}


/** Compose foundation's ScrollableState. */
abstract class ScrollableTarget {
    abstract suspend fun scroll(priority: foundation.MutationPriority, block: Any?)

    abstract fun canScrollForward(): Boolean

    abstract fun canScrollBackward(): Boolean
}

/** Compose foundation's FlingBehavior. */
abstract class FlingHandler

/** Compose foundation's fling behavior that does not fling. */
abstract class SkippedFlingHandler : FlingHandler()

/** Compose foundation's ScrollScope. */
interface ScrollConsumer {
    fun scrollBy(pixels: Float): Float
}

/** Compose foundation's nested scroll scope of a scrolling logic. */
class NestedScrollingScope(owner: Any?)

/** Compose foundation's fling scroll lambda. */
class FlingScrollLambda(owner: Any?, remaining: Any?, velocity: Long, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = no()
}

/** Compose foundation's fling lambda: its owner and velocity. */
class FlingLambda(val owner: ScrollableNodeHelper, completion: Any?) {
    @JvmField
    var velocity: Long = 0

    fun invokeSuspend(result: Any?): Any? = no()
}


/** Compose foundation's default bring-into-view spec. */
object DownloadCallback {
    @JvmField
    val standard: Any? = no()
}

/** Compose foundation's TV bring-into-view spec. */
object TvScrollBehavior {
    @JvmField
    val standard: Any? = no()
}
