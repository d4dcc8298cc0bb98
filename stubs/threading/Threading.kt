// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package threading

/** A task with a result. */
interface CompletableTask {
    fun complete(value: Any?)
    fun fail(e: Exception)
}

/** A thread's priority and StrictMode policy. */
interface ThreadTask {
    val priority: Int
    val policy: android.os.StrictMode.ThreadPolicy?
}
