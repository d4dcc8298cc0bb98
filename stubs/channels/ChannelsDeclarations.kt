// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package channels

import kotlin.coroutines.Continuation

/** kotlinx.coroutines' ChannelIterator in compiled form: hasNext takes the continuation. */
abstract class ChannelCursor {
    abstract fun hasNext(continuation: Any?): Any?

    abstract fun next(): Any?
}

/** kotlinx.coroutines' ChannelResult.Failed. */
class ReceiveFailure

/** kotlinx.coroutines' ReceiveChannel. */
interface ReceivePort {
    operator fun iterator(): ChannelCursor

    fun tryReceive(): Any?
}

/** kotlinx.coroutines' Channel as Compose's event loop holds it. */
abstract class SuspendAction : ReceivePort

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

/** kotlinx.coroutines' Channel. */
abstract class Channel
