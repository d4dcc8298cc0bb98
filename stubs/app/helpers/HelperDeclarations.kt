// Compile-only declarations of library internals for the library cases of the merged classes (app/selection), which the
// app never constructs.
package app.helpers

/** Appends a colour and a separator; restores a draw state's size. */
object MessageBuilder {
    @JvmStatic
    fun appendColor(color: Long, separator: String?, sb: StringBuilder?) {}

    @JvmStatic
    fun restore(state: app.common.DrawState?, size: Long) {}
}
