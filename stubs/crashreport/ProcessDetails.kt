// Compile-only declarations for the library internals left in the tree:
// Firebase Crashlytics' process details under the names that app/crashlytics/ProcessInfoHelper uses.
// No job reaches them; the app never constructs them and no body does work.
package crashreport

/** Crashlytics' ProcessDetails. */
abstract class ProcessDetails

/** Its built value: the pid. */
abstract class ProcessDetailsValue : ProcessDetails() {
    abstract val pid: Int
}

/** Its builder. */
class ProcessDetailsBuilder {
    var processName: String = ""
    var pid: Int = 0
    var setFlags: Byte = 0
    var importance: Int = 0
    var isDefaultProcess: Boolean = false
    fun build(): ProcessDetailsValue = throw UnsupportedOperationException()
}
