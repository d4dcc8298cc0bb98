// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.selection

/** Compose's SelectionManager's state. */
class RangeController {
    @JvmField var visible: androidx.compose.runtime.MutableState<Any?>? = null
    fun reset() {}
    fun copy() {}
    fun setStartHandle(start: Boolean) {}
    fun convertPosition(coordinates: layout.LayoutCoordinates?, position: Long): Long = 0L
    fun updateSelection(start: Long, end: Long, isStart: Boolean, adjustment: LifecycleStateHolder?): Any? = null

    /** The same with the tree's SelectionAdjustment (app/selection/ContentLambda 0). */
    fun updateSelection(start: Long, end: Long, isStart: Boolean, adjustment: SelectionResolver?): Any? = null

    /** The selection container's focus node (app/selection/ContentLambda 0). */
    @JvmField var core: Any? = null
    @JvmField var zoomLevel: Any? = null
    @JvmField var showToolbar: Boolean = false
    @JvmField var dragStarted: Boolean = false
    fun convertToContainerCoordinates(coordinates: app.coordinates.LayoutBounds, position: Long): Long = 0L
    fun setInTouchMode(inTouchMode: Boolean) {}
    fun updateToolbar() {}
}

/** Compose's SelectionAdjustment. */
class LifecycleStateHolder

/** A text field's layout state. */
class TextLayoutState {
    @JvmField var active: Boolean = false
    fun release() {}
    fun start() {}
    fun stop() {}
    fun apply(active: Boolean) {}
}

/** Compose's text field state. */
class TextEditSession {
    @JvmField var editable: Boolean = false
    @JvmField var onValueChange: kotlin.jvm.functions.Function1<Any?, Any?>? = null
    @JvmField var selectionRange: app.spans.TextRangeState? = null
    @JvmField var lastValue: app.input.EditValue? = null
    @JvmField var onAction: kotlin.jvm.functions.Function0<*>? = null
    fun getValue(): app.input.EditValue = throw UnsupportedOperationException()
    fun update(show: Boolean) {}

    companion object {
        @JvmStatic
        fun createValue(text: app.input.AnnotatedText?, selection: Long): app.input.EditValue = throw UnsupportedOperationException()
    }
}

/** A composition local's default, by kind. */
class LocalDefaults(kind: Int)

/** Draws the selection handle in a colour. */
class DownloadItemHolder(color: Long, state: kotlin.jvm.functions.Function0<*>?, visible: Boolean) {
    /** The same name's merged tap handler (owner, completion, kind; app/selection/SuspendLambdaImpl 28). */
    constructor(owner: Any?, completion: Any?, kind: Int) : this(0L, null, false)
}

/** A selectable's layout info. */
class PendingRunnableHolder

/** Compose's selection ordering. */
object SelectionOrdering {
    @JvmStatic
    fun resolveOrder(first: PendingRunnableHolder?, second: PendingRunnableHolder?): Direction = Direction.SAME
}

/** An order between two selectables. */
enum class Direction { BEFORE, SAME, AFTER }

/** An animation spec holder (app/selection/ValueGetterLambda). */
abstract class t1_2 {
    companion object {
        @JvmField val a: Any? = null
    }
}

/** The selection manager's registry holder (app/selection/ViewModelActionLambda): a() gives the registry. */
abstract class SelectableRegistryHolder {
    abstract fun a(): SelectableIds
}

/** The registry: b tells whether an id is a registered selectable. */
abstract class SelectableIds {
    abstract fun b(id: Long): Boolean
}

/** A selection: its start (a) and end (b). */
abstract class SelectionValue {
    abstract val a: SelectionEnd?
    abstract val b: SelectionEnd?
}

/** One end of a selection: c is its selectable's id. */
abstract class SelectionEnd {
    abstract val c: Long
}

/** The selection manager's handle lambda (kind 0). */
class w0_2(manager: Any?, kind: Int)

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The magnifier's density-bound callbacks, by kind. */
class DensityStateDispatcher(density: Any?, state: Any?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** Rect.Zero as the magnifier's offset. */
object EmptyRect {
    @JvmStatic
    val offset: animation.FloatOffset
        get() = no()
}

/** Modifier.magnifier's source-center and size callbacks. */
class MagnifierCallbacks(sourceCenter: Function0<*>, onSizeChanged: Function1<*, *>)

/** A text field's selection state. */
abstract class TextFieldState

/** Compose foundation's SelectionAdjustment helpers: the selection a boundary provider gives, and anchors moved to offsets. */
object TextOffsetCalculator {
    /** The selection whose ends are widened by a boundary provider. */
    fun calculate(layout: SelectionLayout, provider: PositionProvider): TextSelection = TODO()

    /** The anchor a moving end goes to, given its previous anchor. */
    fun findAnchor(layout: SelectionLayout, info: ScreenHolder, previous: AnchorInfo): AnchorInfo = TODO()

    /** An anchor moved to an offset of a selectable. */
    fun withOffset(anchor: AnchorInfo, info: ScreenHolder, offset: Int): AnchorInfo = TODO()
}

/** A launched suspend block of the merged coroutine lambdas (capturable's controller collection, kind 7). */
class LaunchBlock : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: Any?, continuation: Any?, kind: Int)

    constructor(kind: Int, continuation: Any?)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = TODO()
}

/** Compose foundation's function-backed gesture block (kind). */
class FunctionWrapper(function: Any?, completion: Any?, kind: Int)

/** Compose foundation's second text selection gesture block (kind 4). */
class ReloadTask2(lock: Any?, scope: Any?, node: Any?, kind: Int)

/** Compose foundation's gesture block over an action holder (kind 4). */
class ReloadBlock(holder: Any?, completion: Any?, kind: Int)

/** A merged flow collector (kind, source, scope). */
class EventHandler(kind: Int, source: Any?, scope: Any?)

/** A merged background task (state, completion, kind). */
class BackgroundTask(state: Any?, completion: Any?, kind: Int)

/** A job completion handler (block, kind). */
class g2_2(block: Any?, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}

/** An animation coroutine (target, continuation, kind). */
class j3_2(target: Any?, continuation: Any?, kind: Int)
