// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package flow

/** A pending reaction. */
interface ReactionHolder {
    val delegate: ReactionDelegate?
    var pendingTask: Any?
}

/** Its delegate. */
interface ReactionDelegate {
    val tag: Any?
    fun trigger()
}

/** A flow collector. */
interface FlowCollector {
    fun notifyConsumer()
}

/** A flow collector task. */
interface FlowCollectorTask {
    fun notifyConsumer()
}

/** Reactive Streams' Subscription. */
interface Subscription
