// Compile-only declarations of library internals for the library cases of the merged classes
// (com/google/android/material/sidesheet/e_2), which the app never constructs.
package viewutil

import accessibility.AccessibilityInfoCompat
import android.os.Bundle
import android.view.View

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** androidx.core's AccessibilityDelegateCompat, with the members its subclasses override. */
open class ViewAccessibilityDelegate {
    /** Fills the node info of the host view. */
    open fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityInfoCompat): Unit = no()

    /** Performs an accessibility action on the host view. */
    open fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean = no()
}
