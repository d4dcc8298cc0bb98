// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.material.sidesheet

/** Material's side sheet dialog (its cancel-on-touch-outside click). */
class f_2 {
    /** Whether the dialog may be cancelled (com/google/android/material/sidesheet/e_2). */
    @JvmField
    var cancelable: Boolean = false

    /** Cancels the dialog (e_2). */
    fun cancel(): Unit = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun b(dialog: f_2): Unit = throw UnsupportedOperationException()
    }
}


/**
 * Material's side-sheet state settling runnable, as TaskRunnable2 kind 10 uses it. The tree's own
 * l_2.java reaches into SideSheetBehavior's private members and stays out of the build.
 */
abstract class l_2 {
    abstract var a: Int
    abstract var b: Boolean
    abstract val d: SettlingSheet
    abstract fun a(state: Int)
}

/** The side sheet behaviour, as that case uses it. */
interface SettlingSheet {
    val viewDragHelper: SettlingDragHelper?
    val state: Int
    fun setStateInternal(state: Int)
}

/** Its drag helper. */
interface SettlingDragHelper {
    fun g(): Boolean
}
