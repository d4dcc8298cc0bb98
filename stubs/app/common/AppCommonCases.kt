// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package app.common

/** Crashlytics' close helper. */
object Closeables {
    @JvmStatic
    fun closeQuietly(c: java.io.Closeable?, message: String): Unit = throw UnsupportedOperationException()
}

/** gRPC's call result (status, trailers, body). */
interface DrawTransform {
    val status: Any?
    val meta: Any?
    val body: Any?
}
