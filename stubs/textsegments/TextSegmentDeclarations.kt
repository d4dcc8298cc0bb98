// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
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
