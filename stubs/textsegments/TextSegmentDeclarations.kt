// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package textsegments

/** Compose foundation's text segment finder (and the edit buffer's gap buffer). */
abstract class TextSegments {
    abstract fun length(): Int
    abstract fun nextBoundary(index: Int): Int
    abstract fun previousBoundary(index: Int): Int
}

/** Compose foundation's word boundary queries. */
interface WordBoundaryFinder {
    fun nextWordStart(offset: Int): Int
    fun previousWordEnd(offset: Int): Int
    fun previousWordStart(offset: Int): Int
    fun nextWordEnd(offset: Int): Int
}
