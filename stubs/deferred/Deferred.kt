// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package deferred

/** Firebase's deferred component provider. */
interface ValueProvider {
    fun get(): Any?
}

/** Firebase's deferred handler. */
interface ProgressListener {
    fun onAvailable(provider: ValueProvider)
}
