// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package subscribers


/** A registered FirebaseSessions subscriber. */
abstract class SubscriberEntry {
    abstract val subscriber: Subscriber

    /** SessionSubscriber. */
    interface Subscriber {
        fun isDataCollectionEnabled(): Boolean
    }
}
