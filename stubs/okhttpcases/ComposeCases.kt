// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package okhttpcases

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** OkHttp's TaskQueue.execute in compiled form (the served OkHttp keeps it internal). */
abstract class TaskQueue {
    companion object {
        @JvmStatic
        fun c(queue: Any?, name: String, block: Any?, defaults: Int): Unit = no()
    }
}

/** OkHttp's http2 ErrorCode. */
enum class ErrorCode { NO_ERROR, PROTOCOL_ERROR }

/** OkHttp's Http2Connection (its members are internal in the served OkHttp). */
abstract class Http2Connection {
    /** the listener */
    abstract val a: Listener

    /** the connection's name */
    abstract val c: String

    /** the writer */
    abstract val C: Writer

    /** the peer's settings */
    abstract var x: Settings

    /** the streams */
    abstract val b: MutableMap<Int, Http2Stream>

    /** the settings task queue */
    abstract val o: Any?

    /** close(connectionCode, streamCode, cause) */
    abstract fun b(connectionCode: ErrorCode, streamCode: ErrorCode, cause: java.io.IOException?)

    /** The connection's listener. */
    abstract class Listener {
        abstract fun c(stream: Http2Stream)
    }

    /** The connection's writer. */
    abstract class Writer {
        abstract fun b(settings: Settings)
    }

    /** The connection's reader. */
    abstract class ReaderRunnable {
        abstract val `this$0`: Http2Connection
    }
}

/** OkHttp's Http2Stream. */
abstract class Http2Stream {
    /** the write bytes maximum */
    @JvmField
    var e: Long = 0

    /** close(code, cause) */
    abstract fun c(code: ErrorCode, cause: java.io.IOException?)
}

/** OkHttp's Platform. */
abstract class Platform {
    /** log(level, message, cause) */
    abstract fun j(level: Int, message: String, cause: Throwable?)

    companion object {
        @JvmField
        val b: Platform = no()
    }
}

/** OkHttp's http2 Settings. */
class Settings {
    /** merge(other) */
    fun b(other: Settings?): Unit = no()

    /** the initial window size */
    fun a(): Int = no()
}

/** OkHttp's settings-applied task. */
class g_2(kind: Int, connection: Any?, settings: Any?)

/** OkHttp's CertificatePinner (app/scroll/SwitchTask 10, 11): its certificate chain cleaner. */
abstract class CertificatePinner {
    abstract val b: CertificateChainCleaner?
}

/** OkHttp's CertificateChainCleaner: clean(chain, hostname). */
abstract class CertificateChainCleaner {
    abstract fun a(hostname: String, chain: List<java.security.cert.Certificate>): List<java.security.cert.Certificate>
}

/** OkHttp's Handshake: its peer certificates. */
abstract class Handshake {
    abstract fun a(): List<java.security.cert.Certificate>
}

/** OkHttp's Address: its URL. */
abstract class Address {
    abstract val h: HttpUrl
}

/** OkHttp's HttpUrl: its host. */
abstract class HttpUrl {
    abstract val d: String
}
