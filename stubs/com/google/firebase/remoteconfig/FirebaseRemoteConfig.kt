// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): holds
// the values a run or test sets (none by default, so no update is offered), and fetches at once.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Settings of the fetch; only the minimum fetch interval is kept. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    /** Builds the settings. */
    class Builder {
        private var interval = 43200L

        /** Sets the minimum interval between two fetches. */
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            interval = seconds
            return this
        }

        /** The settings. */
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}

/** The remote values: what a run set, else "" and 0. */
class FirebaseRemoteConfig private constructor() {

    /** Values as a run sets them (key to text). */
    val values = HashMap<String, String>()

    /** Keeps the settings; the stand-in fetches at once whatever they say. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Completes at once: the values set by the run are the active ones. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    /** The value as text, "" when unset. */
    fun getString(key: String): String = values[key] ?: ""

    /** The value as a number, 0 when unset or not a number. */
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        /** The one instance. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
