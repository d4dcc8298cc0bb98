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
