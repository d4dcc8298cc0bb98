// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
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
