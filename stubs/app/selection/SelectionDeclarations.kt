// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the Compose foundation selection internals that app/selection names and that are not in the tree.
// No job reaches them; the app never constructs them and no body does work.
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
