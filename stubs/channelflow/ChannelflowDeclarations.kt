// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package channelflow

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' ChannelFlowTransformLatest (transform, flow, context, capacity, overflow): its collect. */
class TransformLatestFlow(transform: Any?, flow: Any?, context: kotlin.coroutines.CoroutineContext, capacity: Int, onBufferOverflow: Any?) {
    fun collect(collector: Any?, continuation: Any?): Any? = no()
}
