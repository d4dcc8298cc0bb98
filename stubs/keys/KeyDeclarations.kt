// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's KeyEvent, boxed, under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package keys

/** Compose's KeyEvent: the platform event. */
class KeyEventHolder {
    @JvmField var event: android.view.KeyEvent? = null
}
