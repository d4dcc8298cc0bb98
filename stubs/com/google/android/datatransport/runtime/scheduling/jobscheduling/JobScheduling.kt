// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters

/** Datatransport's job service. */
class JobInfoSchedulerService {
    companion object {
        @JvmStatic
        fun a(service: JobInfoSchedulerService, params: JobParameters?): Unit = throw UnsupportedOperationException()
    }
}

/** Datatransport's work initializer. */
class WorkInitializer {
    companion object {
        @JvmStatic
        fun b(w: WorkInitializer): Unit = throw UnsupportedOperationException()
    }
}
