// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FilenameFilter
import java.util.concurrent.Executor
import storage.FileStore

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Crashlytics' CrashlyticsController: the members its send-or-delete continuation uses. */
abstract class CrashController {
    abstract val fileStore: FileStore
    abstract val reportSender: ReportSender
    abstract val dataCollection: DataCollection
    abstract val executors: CrashExecutors
    abstract val unsentReportsHandled: TaskCompletionSource<Any?>

    companion object {
        @JvmField
        val SESSION_FILE_FILTER: FilenameFilter = FilenameFilter { _, _ -> no() }
    }
}

/** Crashlytics' report uploader (its report store). */
abstract class ReportSender {
    abstract val store: Any?
}

/** Crashlytics' DataCollectionArbiter (its task source). */
abstract class DataCollection {
    abstract val dataCollectionTask: Any?
}

/** Crashlytics' executors. */
abstract class CrashExecutors {
    abstract val common: Executor
}
