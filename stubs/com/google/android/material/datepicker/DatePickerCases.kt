// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.material.datepicker

import java.util.Calendar

/** Material's date picker utilities. */
object i0_2 {
    @JvmStatic
    fun f(): Calendar = throw UnsupportedOperationException()
}

/** Material's date text watcher. */
abstract class h_2 {
    @JvmField var a: Any? = null
    @JvmField var c: Any? = null
    abstract fun a()
}

/** A merged click listener, by kind (kind 3: AppCompat's AlertController button clicks). */
class u_2(owner: Any?, kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {}
}

/** Compose ui-text's EditingBuffer under a shrunk name (app/delegate/TaggedDelegate): f text, b/c selection. */
abstract class x_2 {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var f: Any? = null

    /** Its composition range. */
    abstract fun c(): Any?
}
