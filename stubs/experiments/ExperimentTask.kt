// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package experiments

/** Firebase In-App Messaging's experiment activation. */
interface ExperimentTask {
    val analytics: Analytics
}

/** Firebase A/B testing's analytics connector. */
interface Analytics {
    fun ensureAnalyticsAvailable()
    fun addExperiments(experiments: List<Any?>)
}
