// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package observers

/** Compose's snapshot apply observers. */
object ApplyObserverRegistry {
    val lock: Any = Any()
    var observers: Any? = null
}
