// Compile-only declarations of the internals of Material3 for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.sheets

import app.ui3.BottomPanelState

/** Material3's sheet expand task. */
class SheetTask(state: BottomPanelState, continuation: Any?, kind: Int)
