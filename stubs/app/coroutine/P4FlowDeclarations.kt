// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: Compose library internals under the made-up names that app/selection/SelectionResolver uses.
// No body does work.
package app.coroutine

/** Compose foundation's text-boundary search (findFollowingBreak / findPrecedingBreak). */
object TextSearch {
    /** The offset of the next break after an offset. */
    fun findNext(offset: Int, text: String): Int = TODO()

    /** The offset of the previous break before an offset. */
    fun findPrevious(offset: Int, text: String): Int = TODO()
}
