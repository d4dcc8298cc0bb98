// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package traces

import runtime.SlotCursor

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's composition stack trace builder. */
object TraceBuilder {
    @JvmStatic
    fun build(cursor: SlotCursor, key: Int?, parent: Int, groupKey: Any?): List<Any?> = no()
}
