// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package flow

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' flow DEFAULT_CONCURRENCY. */
object FlowStateKt {
    @JvmField
    val defaultConcurrency: Int = 16
}

/** kotlinx.coroutines' firstOrNull in compiled form. */
object FlowTerminal {
    @JvmStatic
    fun firstOrNull(flow: Any?, continuation: Any?): Any? = no()
}
