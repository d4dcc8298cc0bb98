// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ActionRunner), which the app never constructs.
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
