// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package app.crashlytics

/** Crashlytics' logger. */
object CrashlyticsLogger {
    fun log(message: String): Unit = throw UnsupportedOperationException()
    fun warn(message: String, e: Throwable?): Unit = throw UnsupportedOperationException()
}
