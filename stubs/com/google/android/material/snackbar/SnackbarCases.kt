// Compile-only declarations for the library internals left in the tree:
// a merged Handler.Callback under Material's shrunk name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package com.google.android.material.snackbar

/** A Handler.Callback, by kind. */
class g_2(kind: Int) : android.os.Handler.Callback {
    override fun handleMessage(msg: android.os.Message): Boolean = false
}
