// Compile-only declarations for the library internals left in the tree:
// Compose ui's DragAndDropEvent position under the name that app/dragdrop uses.
// No job reaches them; the app never constructs them and no body does work.
package app.positions

/** The event's position, packed. */
object EventPositions {
    @JvmStatic
    fun positionOf(event: app.events.EventHolder?): Long = 0L
}
