// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package reports

import java.io.File

/** Crashlytics' enqueued report. */
class ReportResult {
    @JvmField var reportId: String? = null
    @JvmField var file: File? = null
}
