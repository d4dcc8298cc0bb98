// Compile-only declarations for the library internals left in the tree:
// SLF4J's event-recording logger and level under the names that logging/DelegatingLogger uses. No job reaches
// them and no body does work.
package events

import logapi.LoggerApi

/** SLF4J's EventRecodingLogger: records into a queue under a logger's name. */
class LogEvent : LoggerApi {
    @JvmField var logger: Any? = null
    @JvmField var name: String? = null
    @JvmField var eventQueue: java.util.Queue<*>? = null

    override fun getName(): String? = name
}

/** SLF4J's Level. */
class LogLevel

/** A source (app/beep). */
class Source
