// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package providers

/** Firebase's deferred provider (its pending values). */
interface PendingValueHolder {
    var state: MutableList<Any?>?
    val pending: MutableList<Any?>
}

/** Firebase's one-shot provider. */
interface ViewHelper {
    var taskState: Any?
    var callback: values.PendingValueCallback?

    companion object {
        @JvmField val UNSET: Any? = null
    }
}
