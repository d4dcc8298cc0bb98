// Compile-only declarations for the library internals left in the tree:
// Compose foundation's context-menu builder under the name that app/processtext uses. No job reaches it; the
// app never constructs it and no body does work.
package contextmenu

/** Compose's TextContextMenuBuilderScope: its items and separators. */
class MenuBuilder {
    @JvmField val items: MutableList<Any?> = ArrayList()
    fun addSeparator() {}
}
