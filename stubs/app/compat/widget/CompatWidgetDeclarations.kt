// Compile-only declarations of library internals for the library cases of the merged classes (app/compat/widget), which
// the app never constructs.
package app.compat.widget

/** AppCompatDialog. */
open class IpHeaderView {
    fun supportRequestWindowFeature(featureId: Int): Boolean = false
}

/** AppCompatDelegateImpl: the window's key and panel handling. */
abstract class WindowDelegate {
    abstract fun handleKeyEvent(event: android.view.KeyEvent?): Boolean
    abstract fun getPanelState(featureId: Int): PanelState?
    abstract fun closePanel(panel: PanelState?, doCallback: Boolean)
}
