// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
package app.text

/** Compose foundation's paragraph boundaries of a text. */
object TextBreaks {
    /** The start of the paragraph around an index. */
    @JvmStatic
    fun startOf(text: String, index: Int): Int = TODO()

    /** The end of the paragraph around an index. */
    @JvmStatic
    fun endOf(text: String, index: Int): Int = TODO()
}
