// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package sessionsettings

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** FirebaseSessions' fetched settings. */
class SettingsData(sessionsEnabled: Boolean?, samplingRate: Double?, sessionTimeout: Int?, cacheDuration: Int, fetchedAt: Any?)

/** FirebaseSessions' remote settings fetcher: its clock and cache. */
abstract class SettingsFetcher {
    abstract val clock: Clock
    abstract val cache: Cache

    /** The fetcher's time source. */
    abstract class Clock {
        abstract fun now(): Time
    }

    /** A point in time. */
    abstract class Time {
        abstract val timestamp: Any?
    }

    /** The settings cache, as its update in compiled form. */
    abstract class Cache {
        abstract fun update(data: SettingsData, continuation: Continuation<*>): Any?
    }

    companion object {
        @JvmStatic
        val defaultCacheDuration: Int get() = no()
    }
}
