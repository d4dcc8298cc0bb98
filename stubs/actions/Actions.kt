// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package actions

/** A library callback run by the merged callback class. */
interface TaskAction {
    fun run()
}

/** AppCompat's activity recreator runnables. */
class ActionRunnable(kind: Int, a: Any?, b: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}
