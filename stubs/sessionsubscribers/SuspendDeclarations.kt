// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package sessionsubscribers

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** FirebaseSessions' dependencies: the registered subscribers (suspend, compiled form). */
abstract class SubscriberRegistry {
    abstract fun registeredSubscribers(continuation: Continuation<*>): Any?

    companion object {
        @JvmStatic
        val instance: SubscriberRegistry get() = no()
    }
}
