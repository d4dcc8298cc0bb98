// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package futures

import java.util.concurrent.ScheduledFuture

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** gRPC RetriableStream's FutureCanceller. */
class FutureHolder(lock: Any) {
    fun setFuture(future: ScheduledFuture<*>?): Unit = no()
}
