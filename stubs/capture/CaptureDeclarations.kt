// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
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
