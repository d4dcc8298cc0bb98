// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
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
