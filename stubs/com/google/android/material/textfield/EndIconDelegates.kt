// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.material.textfield

import android.widget.EditText

/** Material's clear-text end icon delegate. */
class c_2 {
    @JvmField var i: EditText? = null
    fun p(): Unit = throw UnsupportedOperationException()
    fun s(visible: Boolean): Unit = throw UnsupportedOperationException()
}

/** Material's dropdown end icon delegate. */
class j_2 {
    @JvmField var h: android.widget.AutoCompleteTextView = throw UnsupportedOperationException()
    @JvmField var m: Boolean = false
    fun t(): Unit = throw UnsupportedOperationException()
    fun s(open: Boolean): Unit = throw UnsupportedOperationException()
}

/** Material's password toggle end icon delegate. */
class v_2 {
    @JvmField var f: EditText? = null
    fun p(): Unit = throw UnsupportedOperationException()
}
