// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package payload

/** A campaign's experiment payload. */
interface ExperimentData {
    fun experimentId(): String
    fun variantId(): String
    fun triggerEvent(): String
    fun startTimeMillis(): Long
    fun timeToLive(): Long
    fun timeout(): Long
}
