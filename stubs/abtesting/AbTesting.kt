// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package abtesting

import java.util.Date

/** Firebase A/B testing's exception. */
class AnalyticsException : Exception()

/** Firebase A/B testing's experiment info. */
class Experiment(
    experimentId: String,
    variantId: String,
    triggerEvent: String,
    startTime: Date,
    timeToLive: Long,
    timeout: Long
) {
    fun toMap(): MutableMap<String, Any?> = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun validate(map: Map<String, Any?>): Unit = throw UnsupportedOperationException()

        @JvmStatic
        fun fromMap(map: Map<String, Any?>): Experiment = throw UnsupportedOperationException()
    }
}
