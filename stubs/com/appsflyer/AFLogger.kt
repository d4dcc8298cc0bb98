// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.appsflyer

/** AppsFlyer's logger. */
object AFLogger {
    @JvmStatic
    fun b(block: Function1<*, *>): Unit = throw UnsupportedOperationException()
}
