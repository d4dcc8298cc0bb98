// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// library string helpers under the names that the library copies in the tree (app/selection/TaggedValue, ...) use. No job reaches them and no
// body does work.
package text

/** A StringBuilder factory (app/codec/TypeCheckedDecoder). */
object MessageBuilder {
    @JvmStatic
    fun withCapacity(capacity: Int, start: String?): StringBuilder = StringBuilder(start ?: "")

    /** Appends a colour and a separator (ui/menu/ContextMenuColors). */
    @JvmStatic
    fun appendColor(color: Long, separator: String?, sb: StringBuilder?) {}
}

/** Compose's TextRange, packed in a long (app/processtext). */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun start(packed: Long): Int = 0

        @JvmStatic
        fun end(packed: Long): Int = 0

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = false
    }
}

/** A StringBuilder of an int between two strings (app/selection/TaggedValue). */
object StringBuilders {
    @JvmStatic
    fun of(value: Int, prefix: String, suffix: String): StringBuilder = TODO()
}
