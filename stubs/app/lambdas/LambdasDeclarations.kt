// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's drag-and-drop visitor lambda under the name app/dragdrop/AndroidDragListener uses.
// No job reaches it; the app never constructs it and no body does work.
package app.lambdas

/** A visitor over drag-and-drop nodes that hands each the event (kind 24: the drag ended). */
class EventTraversalVisitor(event: app.events.EventHolder?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
