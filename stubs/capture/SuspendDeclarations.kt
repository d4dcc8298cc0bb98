// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package capture

import kotlin.coroutines.Continuation


/** Compose's scroll-capture session: the scroller it moves and its status. */
abstract class ScrollCaptureController {
    abstract val scroller: Scroller
    abstract val status: Status

    /** The capture's scroll state. */
    abstract class Scroller {
        abstract val offset: Float

        abstract fun animateBy(delta: Float, continuation: Continuation<*>): Any?
    }

    /** The capture's status. */
    abstract class Status {
        abstract val isCapturing: Any?
    }
}
