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
