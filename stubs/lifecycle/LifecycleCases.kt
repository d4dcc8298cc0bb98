// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package lifecycle

/** A lifecycle-bound callback. */
interface JsonCallback

/** The observer that binds it. */
class LifecycleObserverImpl(kind: Int, callback: JsonCallback, owner: Any?) : androidx.lifecycle.LifecycleObserver
