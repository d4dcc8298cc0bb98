// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.datatransport

/** Datatransport's priorities. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

/** Datatransport's schedule callback. */
interface TransportScheduleCallback
