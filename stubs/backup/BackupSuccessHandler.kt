// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package backup

/** A success handler that a library case hands the result to. */
interface BackupSuccessHandler {
    fun invoke(p0: Any?): Any?
}

/** The backup helper that app/shared/Shared holds; nothing reads it. */
class DriveBackupHelper
