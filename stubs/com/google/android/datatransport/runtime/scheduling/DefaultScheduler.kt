// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

/** Datatransport's scheduler. */
class DefaultScheduler {
    companion object {
        @JvmStatic
        fun b(s: DefaultScheduler, c: TransportContext, cb: TransportScheduleCallback, e: EventInternal): Unit =
            throw UnsupportedOperationException()
    }
}
