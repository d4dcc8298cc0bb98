// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// string and draw-state helpers under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.helpers

/** Appends a colour and a separator; restores a draw state's size. */
object MessageBuilder {
    @JvmStatic
    fun appendColor(color: Long, separator: String?, sb: StringBuilder?) {}

    @JvmStatic
    fun restore(state: app.common.DrawState?, size: Long) {}
}
