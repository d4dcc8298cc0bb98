// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ActionRunner), which the app never constructs.
package toolbar

/** Compose's AndroidTextToolbar: its action mode and menu. */
class ActionModeHost {
    @JvmField var menuState: menu.MenuState? = null
    @JvmField var actionMode: android.view.ActionMode? = null
}
