// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package dl

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' ChannelAsFlow: a flow over a channel. */
class b_2(channel: kotlinx.coroutines.channels.ReceiveChannel<*>?, consume: Boolean)

/** kotlinx.coroutines' ThrowingCollector: a collector that holds the exception it rethrows. */
abstract class FlowFailure : kotlinx.coroutines.flow.FlowCollector<Any?> {
    abstract val exception: Throwable
}

/** kotlinx.coroutines' MutableStateFlow(value). */
fun <T> stateFlowOf(value: T): MutableStateFlow<T> = TODO()
