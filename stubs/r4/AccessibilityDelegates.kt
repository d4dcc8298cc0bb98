// Compile-only declarations for the library internals left in the tree:
// AndroidX core's AccessibilityDelegateCompat under the shrunk names that app/view/compat uses. No job reaches
// them.
package r4

import android.view.View

/** AccessibilityDelegateCompat. */
open class b_2 {
    constructor()
    constructor(delegate: View.AccessibilityDelegate?)
}

/** AccessibilityDelegateCompat's adapter: a the compat delegate. */
class a_2 : View.AccessibilityDelegate() {
    @JvmField var a: b_2? = null
}
