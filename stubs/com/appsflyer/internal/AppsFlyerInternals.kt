// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.appsflyer.internal

import android.content.Context

/** AppsFlyer internals. */
class AFc1bSDK

/** AppsFlyer internals. */
class AFj1rSDK {
    companion object {
        @JvmStatic
        fun b(sdk: AFj1rSDK, context: Context, runnable: Runnable, other: AFc1bSDK): Unit = throw UnsupportedOperationException()
    }
}
