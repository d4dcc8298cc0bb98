// Compile-only declarations for the library internals left in the tree:
// AppCompat's AlertController.ButtonHandler under the shrunk name that app/compat/widget/AlertDialogController
// uses. No job reaches it.
package androidx.media

/** The dialog's button handler: b the dialog. */
class m_2 : android.os.Handler() {
    @JvmField var b: java.lang.ref.WeakReference<*>? = null
}
