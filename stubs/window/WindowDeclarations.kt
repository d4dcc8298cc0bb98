// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's dialog and popup windows under the names that app/selection/ActionRunner uses.
// No job reaches them; the app never constructs them and no body does work.
package window

/** Compose's PopupLayout. */
abstract class PopupLayout(context: android.content.Context?) : android.view.View(context) {
    @JvmField var windowManager: android.view.WindowManager? = null
    fun dispose() {}

    /** Sets the popup's position provider (app/graphics/ActionDispatcher 18). */
    fun setPositionProvider(provider: app.popup.PositionProvider) {}

    /** Moves the popup to where its provider puts it. */
    fun updatePosition() {}
}
