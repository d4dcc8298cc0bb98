// Compile-only declarations of the internals of Material3 for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.support

import app.ui3.DragState

/** Material3's drag hide task. */
class DragTask(state: DragState, continuation: Any?, kind: Int)
