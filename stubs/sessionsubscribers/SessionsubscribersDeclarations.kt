// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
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
