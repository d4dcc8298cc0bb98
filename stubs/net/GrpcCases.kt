// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package net

/** gRPC's status. */
abstract class EventHandler {
    abstract fun isOk(): Boolean
    abstract fun withDescription(description: String): EventHandler
    abstract fun withCause(cause: Throwable?): EventHandler

    companion object {
        val UNAVAILABLE: EventHandler get() = throw UnsupportedOperationException()
    }
}

/** gRPC's status exception. */
class EmptyRect(status: EventHandler?, trailers: Any?)

/** gRPC's trailers. */
interface Meta

/** A response body. */
interface Body

/** A response. */
class Response(status: EmptyRect, meta: Meta, body: Body) {
    companion object {
        @JvmStatic
        fun builder(): ResponseBuilder = throw UnsupportedOperationException()
    }
}

/** A response builder. */
interface ResponseBuilder {
    var status: EmptyRect?
    val meta: Any?
    val body: Any?
}

/** Where responses go. */
interface Dispatcher {
    fun deliver(response: Response)
}

/** A task's holder. */
interface TaskHolder {
    val task: Any?
}
