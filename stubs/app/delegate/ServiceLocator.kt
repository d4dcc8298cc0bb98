// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package app.delegate

/** A library component factory. */
object ServiceLocator {
    @JvmStatic
    fun create(): Any = throw UnsupportedOperationException()
}
