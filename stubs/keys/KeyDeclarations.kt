// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection),
// which the app never constructs.
package keys

/** Compose's KeyEvent: the platform event. */
class KeyEventHolder {
    @JvmField var event: android.view.KeyEvent? = null
}
