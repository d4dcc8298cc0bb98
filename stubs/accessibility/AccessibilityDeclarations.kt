// Compile-only declarations of library internals for the library cases of the merged classes
// (com/google/android/material/sidesheet/e_2), which the app never constructs.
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
