// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's Box measure policies that app/ui/layout names and that are not in the tree.
// No job reaches them; the app never constructs them and no body does work.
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
