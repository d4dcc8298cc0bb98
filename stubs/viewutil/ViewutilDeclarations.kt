// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// androidx.core's accessibility delegate under the shrunk name material's side-sheet delegate
// (com/google/android/material/sidesheet/e_2) extends. No job reaches it; the app never constructs it and no
// body does work.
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
