// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.ui3

/** Material3's SheetState. */
abstract class BottomPanelState {
    abstract val draggable: DraggableAnchors
}

/** Material3's anchored draggable state. */
abstract class DraggableAnchors {
    abstract fun canChangeTo(value: Any?): Any?
}

/** Material3's SheetValue. */
enum class BottomPanelValue { Hidden, Expanded, PartiallyExpanded }
