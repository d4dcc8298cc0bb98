// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the AppCompat internals that app/compat/widget (AlertController, AppCompatDelegateImpl's panels) names and
// that are not in the tree. No job reaches them; the app never constructs them and no body does work.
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
