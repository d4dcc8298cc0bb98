// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package app.crashlog

/** Crashlytics' user metadata (its store and user id). */
class CacheRequest {
    @JvmField var store: Any? = null
    @JvmField var userId: Any? = null
}
