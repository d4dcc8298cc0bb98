// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's drag-and-drop manager type under the name app/dragdrop/AndroidDragListener implements, and the
// drag-and-drop key that app/dragdrop/DragAndDropNode names. No job reaches them; the app never constructs
// them and no body does work.
package app.dragdrop

/** Compose's DragAndDropManager. */
interface DragAndDropHost

/** DragAndDropNode's traverse key. */
object TraverseKey
