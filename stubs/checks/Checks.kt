// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package checks

/** A supplier (Firebase's component provider). */
interface CheckState {
    fun get(): Any?
}

/** gRPC's argument checks. */
object Guard {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String): Any? = throw UnsupportedOperationException()

    @JvmStatic
    fun checkArgument(value: Any?, message: String, ok: Boolean): Unit = throw UnsupportedOperationException()
}
