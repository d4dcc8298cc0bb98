// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: Compose library internals under the made-up names that app/selection/PositionProviders uses.
// No body does work.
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
