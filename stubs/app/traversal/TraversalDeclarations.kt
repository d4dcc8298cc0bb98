// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's drag-start visitor under the name app/dragdrop/AndroidDragListener uses.
// No job reaches it; the app never constructs it and no body does work.
package app.traversal

/** Visits drag-and-drop nodes at a drag's start and records whether one accepted it. */
class DragStartVisitor(
    event: app.events.EventHolder?,
    root: Any?,
    accepted: kotlin.jvm.internal.Ref.BooleanRef
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
