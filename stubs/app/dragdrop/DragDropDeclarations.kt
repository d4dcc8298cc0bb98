// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's drag-and-drop manager type under the name app/dragdrop/AndroidDragListener implements.
// No job reaches it; the app never constructs it and no body does work.
package app.dragdrop

/** Compose's DragAndDropManager. */
interface DragAndDropHost
