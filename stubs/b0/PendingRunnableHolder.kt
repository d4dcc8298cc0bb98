// Compile-only declaration for a library case of a merged runnable (oi.DispatchRunnable 8); the app
// never calls it.
package b0

import android.util.LongSparseArray
import w1.FragmentState

object PendingRunnableHolder {
    @JvmStatic
    fun dispatch(state: FragmentState, pending: LongSparseArray<*>) {
    }
}
