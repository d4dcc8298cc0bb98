// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.material.slider

/** Material's slider (its thumb reset). */
abstract class e_2 {
    abstract fun setActiveThumbIndex(index: Int)
    abstract fun invalidate()
}
