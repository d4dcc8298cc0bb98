// Compile-only declarations for the library internals left in the tree:
// Compose ui's DragAndDropEvent under the name that app/dragdrop uses.
// No job reaches them; the app never constructs them and no body does work.
package app.events

/** Compose's DragAndDropEvent: the platform event. */
class EventHolder(event: android.view.DragEvent?, kind: Int)
