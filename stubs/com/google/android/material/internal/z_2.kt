// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.material.internal

/** The scanner's posted state runnable (zxing-android-embedded's light and battery managers). */
class z_2(kind: Int, target: Any?, state: Boolean) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}
