// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.android.datatransport.runtime

import android.content.Context
import com.google.android.datatransport.Priority

/** Datatransport's event. */
abstract class EventInternal

/** Datatransport's backend context. */
abstract class TransportContext

/** Datatransport's forced upload. */
object ForcedSender {
    @JvmStatic
    fun sendBlocking(context: Any?, priority: Priority): Unit = throw UnsupportedOperationException()
}
