// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/menu), which
// the app never constructs.
package ui.menu

/** Compose foundation's ContextMenuItem. */
object MenuItemRenderer {
    @JvmStatic
    fun render(label: String?, colors: ContextMenuColors?, modifier: ui.core.ComposeTarget?, content: functions.ComposeFunction3?, onClick: kotlin.jvm.functions.Function0<*>?, composer: runtime.Composer?, changed: Int) {}
}
