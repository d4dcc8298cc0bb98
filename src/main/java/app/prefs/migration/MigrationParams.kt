/*
 * Pairs a SharedPreferences instance with an optional set of key names.
 */
package app.prefs.migration

import android.content.SharedPreferences

class MigrationParams(
    public val prefs: SharedPreferences,
    public val keys: Set<String>?,
)
