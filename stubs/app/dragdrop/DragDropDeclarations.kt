// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the Compose drag-and-drop key that app/dragdrop names and that is not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package app.dragdrop

/** DragAndDropNode's traverse key. */
object TraverseKey
