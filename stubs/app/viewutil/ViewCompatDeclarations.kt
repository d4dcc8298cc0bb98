// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// AndroidX ViewCompat's statics under the names that app/touch and app/view/compat use. No job reaches them and
// no body does work.
package app.viewutil

import android.view.View

/** ViewCompat's elevation (app/touch/ItemTouchCallback). */
object ViewStateStore {
    @JvmStatic
    fun getElevation(view: View?): Float = 0f

    @JvmStatic
    fun setElevation(view: View?, elevation: Float) {}
}

/** ViewCompat: d the accessibility delegate, n sets it, i notifies a state change. */
object t0_2 {
    @JvmStatic
    fun d(view: View?): View.AccessibilityDelegate? = null

    @JvmStatic
    fun n(view: View?, delegate: r4.b_2?) {}

    @JvmStatic
    fun i(changeType: Int, view: View?) {}
}
