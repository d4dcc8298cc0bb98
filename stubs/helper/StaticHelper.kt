// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package helper

/** A library static helper. */
class StaticHelper {
    companion object {
        @JvmStatic
        fun execute(h: StaticHelper): Unit = throw UnsupportedOperationException()
    }
}
