// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package futures

import java.util.concurrent.ScheduledFuture

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** gRPC RetriableStream's FutureCanceller. */
class FutureHolder(lock: Any) {
    fun setFuture(future: ScheduledFuture<*>?): Unit = no()
}
