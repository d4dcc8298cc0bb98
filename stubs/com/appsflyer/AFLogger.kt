// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.appsflyer

/** AppsFlyer's logger. */
object AFLogger {
    @JvmStatic
    fun b(block: Function1<*, *>): Unit = throw UnsupportedOperationException()
}

/** AppsFlyer's conversion listener (app/support/AttributionListener). */
interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: Map<*, *>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(data: Map<*, *>?)
    fun onAttributionFailure(channel: String?)
}
