// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.channels

/** kotlinx.coroutines' ChannelResult.Failed. */
class ChannelFailure

/** kotlinx.coroutines' Channel: send, receive, close. */
abstract class MessageQueue {
    abstract fun trySend(element: Any?): Any?

    abstract fun tryReceive(): Any?

    abstract fun close(cause: Throwable?, cancel: Boolean): Boolean
}

/** kotlinx.coroutines' ProducerScope: its channel. */
abstract class ProducerChannel {
    abstract val channel: MessageQueue
}
