// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection,
// app/processtext), which the app never constructs.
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
