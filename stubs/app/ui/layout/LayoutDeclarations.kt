// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui.layout

/** Compose's BoxMeasurePolicy. */
class BoxMeasurePolicy(@JvmField val alignment: app.ui.handlers.Alignment, propagateMinConstraints: Boolean) : measure.MeasurePolicy

/** Compose's EmptyBoxMeasurePolicy. */
class EmptyMeasurePolicy : measure.MeasurePolicy {
    companion object {
        @JvmField val instance = EmptyMeasurePolicy()
    }
}

/** Compose's BoxChildDataNode: a child's alignment. */
class BoxChildData {
    @JvmField var alignment: app.ui.handlers.Alignment? = null
}

/** Compose's RowColumnMeasurePolicy: its cross-axis alignment (app/ui3/PlaceChildrenAction). */
abstract class LineMeasurePolicy {
    abstract val crossAlignment: CrossAlignment
}

/** Compose's CrossAxisAlignment: align(size, space, direction). */
abstract class CrossAlignment {
    abstract fun align(size: Int, space: Int, layoutDirection: Any?): Int
}

/** Compose's RowColumnParentData: a child's own horizontal alignment. */
abstract class SpacerHelper {
    abstract val alignment: ChildAlignment?
}

/** Compose's Alignment.Horizontal: align(space, direction). */
abstract class ChildAlignment {
    abstract fun align(space: Int, layoutDirection: Any?): Int
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's Arrangement. */
object ArrangementSpecs {
    /** Arrangement.Start */
    @JvmField
    val start: Any? = null

    /** Arrangement.Top */
    @JvmField
    val top: Any? = null
}

/** Compose foundation's value-change handler node. */
class ValueChangeHandler(onValueChange: Function1<*, *>)

/** Compose foundation's OffsetNode: rtlAware, x and y. */
abstract class OffsetNode {
    @JvmField var rtlAware: Boolean = false
    @JvmField var x: Float = 0f
    @JvmField var y: Float = 0f
}

/** Compose foundation's window insets holder: its listener and how many use it. */
abstract class InsetsHolder {
    abstract val insetsListener: InsetsListener
    @JvmField var accessCount: Int = 0
}

/** Compose foundation's insets listener (also a view attach listener). */
abstract class InsetsListener : android.view.View.OnAttachStateChangeListener

/** Compose runtime's DisposableEffectResult for one kind (kind, first, second). */
class DisposeAction(kind: Int, first: Any?, second: Any?)
