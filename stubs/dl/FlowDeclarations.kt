// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' ChannelAsFlow (internal in the served library) under its shrunk name.
// No job reaches them; the app never constructs them and no body does work.
package dl

/** kotlinx.coroutines' ChannelAsFlow: a flow over a channel. */
class b_2(channel: kotlinx.coroutines.channels.ReceiveChannel<*>?, consume: Boolean)

/** kotlinx.coroutines' FlowCollector. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines' ThrowingCollector: a collector that holds the exception it rethrows. */
abstract class FlowFailure : kotlinx.coroutines.flow.FlowCollector<Any?> {
    abstract val exception: Throwable
}
