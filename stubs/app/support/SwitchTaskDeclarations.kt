// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.support

import app.ui3.DragState

/** Material3's drag hide task. */
class DragTask(state: DragState, continuation: Any?, kind: Int)
