// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package channels

import kotlin.coroutines.Continuation


/** A flow collector's context (the receiver of a collect block). */
abstract class ActionContext

/** kotlinx.coroutines' Channel, as its receive in compiled form. */
abstract class ChannelQueue {
    abstract fun receive(continuation: Continuation<*>): Any?
}

/** kotlinx.coroutines' ReceiveChannel of gesture events. */
abstract class EventChannel {
    abstract fun receive(continuation: Continuation<*>): Any?
}
