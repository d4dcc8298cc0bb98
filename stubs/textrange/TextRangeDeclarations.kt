// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package textrange

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's packInts for TextRange. */
object RangePacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = no()
}

/** Compose ui-text's TextRange (a packed Long). */
class SelectionRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun describe(packed: Long): String = no()

        @JvmStatic
        fun isReversed(packed: Long): Boolean = no()

        @JvmStatic
        fun max(packed: Long): Int = no()

        @JvmStatic
        fun min(packed: Long): Int = no()
    }
}
