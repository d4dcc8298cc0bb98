// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package app.metadata

import java.io.File
import java.nio.charset.Charset

/** Crashlytics' metadata file store. */
class CacheStore {
    @JvmField var fileStore: FileStore? = null
    fun writeCustomKeys(sessionId: String, keys: Map<*, *>, internal: Boolean): Unit = throw UnsupportedOperationException()
    fun writeInternalKeys(sessionId: String, keys: List<*>): Unit = throw UnsupportedOperationException()

    companion object {
        @JvmField val CHARSET: Charset = Charsets.UTF_8
    }
}

/** Crashlytics' file store. */
class FileStore {
    fun resolveFile(sessionId: String, name: String): File = throw UnsupportedOperationException()
}

/** The JSON of the user metadata. */
class MetadataObject : org.json.JSONObject()
