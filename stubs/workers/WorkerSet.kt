// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package workers

/** Crashlytics' workers. */
interface WorkerSet {
    val backgroundWorker: Worker
}

/** One worker. */
interface Worker {
    fun submit(task: Runnable): Any?
}
