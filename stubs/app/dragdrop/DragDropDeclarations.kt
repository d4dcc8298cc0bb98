// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/dragdrop/AndroidDragListener, app/dragdrop/DragAndDropNode), which the app never constructs.
package app.dragdrop

/** Compose's DragAndDropManager. */
interface DragAndDropHost

/** DragAndDropNode's traverse key. */
object TraverseKey
