// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package cache

/** Crashlytics' key-value entry. */
interface CacheEntry {
    val values: Map<String, String>
}

/** Crashlytics' key-value file store. */
interface CacheStore {
    fun writeValues(key: String, values: Map<String, String>, internal: Boolean)
}
