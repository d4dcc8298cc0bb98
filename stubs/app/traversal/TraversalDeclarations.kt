// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/dragdrop/AndroidDragListener), which the app never constructs.
package app.traversal

/** Visits drag-and-drop nodes at a drag's start and records whether one accepted it. */
class DragStartVisitor(
    event: app.events.EventHolder?,
    root: Any?,
    accepted: kotlin.jvm.internal.Ref.BooleanRef
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
