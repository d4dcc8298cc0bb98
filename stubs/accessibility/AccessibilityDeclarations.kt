// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// androidx.core's accessibility node info under the shrunk name material's side-sheet delegate
// (com/google/android/material/sidesheet/e_2) uses. No job reaches it; the app never constructs it and no
// body does work.
package accessibility

import android.view.accessibility.AccessibilityNodeInfo

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** androidx.core's AccessibilityNodeInfoCompat, with its wrapped node info as a field. */
class AccessibilityInfoCompat {
    @JvmField
    val nodeInfo: AccessibilityNodeInfo = no()

    /** Adds an accessibility action by its id. */
    fun addAction(action: Int): Unit = no()
}
