// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package storage

/** Crashlytics' key store. */
interface CacheStore {
    fun store(key: String, values: List<*>?)
}

/** DataStore's active files (app/ui2). */
object FileRegistry {
    @JvmField val cacheLock: Any = Any()
    @JvmField val activePaths: MutableSet<String> = HashSet()
}

/** Crashlytics' FileStore (app/delegate/TaggedDelegate). */
abstract class FileStore {
    abstract val filesDir: java.io.File
    abstract val reportsDir: java.io.File
    abstract val priorityReportsDir: java.io.File
    abstract val nativeReportsDir: java.io.File

    companion object {
        @JvmStatic
        fun asList(files: Array<java.io.File>?): List<java.io.File> = throw UnsupportedOperationException()
    }
}

/** Crashlytics' CrashlyticsReportPersistence (app/delegate/TaggedDelegate). */
abstract class ReportStore {
    abstract val fileStore: FileStore

    companion object {
        @JvmStatic
        fun deleteFiles(files: List<java.io.File>?): Unit = throw UnsupportedOperationException()
    }
}
