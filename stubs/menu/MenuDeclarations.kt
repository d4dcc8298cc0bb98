// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's context-menu types under the names that app/selection and app/processtext use.
// No job reaches them; the app never constructs them and no body does work.
package menu

/** The context menu's state. */
class MenuState {
    @JvmField var callback: MenuCallback? = null
    fun clear() {}
    fun close() {}
}

/** A context-menu item's key. */
class MenuItemKey(index: Int)

/** A context-menu item. */
class MenuItem(key: Any?, label: String?, icon: Int, onClick: kotlin.jvm.functions.Function1<*, *>?)
