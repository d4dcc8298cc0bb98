// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's text toolbar under the name that app/selection/ActionRunner uses.
// No job reaches them; the app never constructs them and no body does work.
package toolbar

/** Compose's AndroidTextToolbar: its action mode and menu. */
class ActionModeHost {
    @JvmField var menuState: menu.MenuState? = null
    @JvmField var actionMode: android.view.ActionMode? = null
}
