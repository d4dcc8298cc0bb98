// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's drag-and-drop modifier element, which the served compose-ui 1.7.6 has not under this name
// (app/dragdrop/AndroidDragListener constructs it). No job reaches it; the app never constructs it and no
// body does work.
@file:Suppress("ClassName")

package androidx.compose.ui.draganddrop

/** The modifier element of the drag-and-drop manager, holding its listener. */
class `AndroidDragAndDropManager$modifier$1`(listener: Any?)
