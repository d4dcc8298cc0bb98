// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the context-menu item composable that ui/menu names and that is not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package ui.menu

/** Compose foundation's ContextMenuItem. */
object MenuItemRenderer {
    @JvmStatic
    fun render(label: String?, colors: ContextMenuColors?, modifier: ui.core.ComposeTarget?, content: functions.ComposeFunction3?, onClick: kotlin.jvm.functions.Function0<*>?, composer: runtime.Composer?, changed: Int) {}
}
