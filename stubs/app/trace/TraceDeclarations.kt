// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.trace

/** Compose runtime's composition trace of a slot writer. */
object TraceBuilder {
    @JvmStatic
    fun build(writer: Any?, tracer: Any?, position: Int, anchor: Any?): List<Any?> = TODO()
}
