// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.sheets

import app.ui3.BottomPanelState

/** Material3's sheet expand task. */
class SheetTask(state: BottomPanelState, continuation: Any?, kind: Int)
