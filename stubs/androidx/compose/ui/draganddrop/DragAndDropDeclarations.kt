// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/dragdrop/AndroidDragListener), which the app never constructs.
@file:Suppress("ClassName")

package androidx.compose.ui.draganddrop

/** The modifier element of the drag-and-drop manager, holding its listener. */
class `AndroidDragAndDropManager$modifier$1`(listener: Any?)
