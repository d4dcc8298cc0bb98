// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package credentials

/** A success handler that a library case hands the result to. */
interface CredentialSuccessHandler {
    fun invoke(p0: Any?): Any?
}
