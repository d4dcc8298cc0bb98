/*
 * Decides whether a named SharedPreferences file should be migrated. The caller's predicate runs
 * first and can veto. Only then is the file opened, lazily on first access, and checked for any
 * entries or any requested key. The migrate action is held but not called here.
 */
package app.prefs.migration

import android.content.Context
import android.content.SharedPreferences
import predicates.MigrationPredicate
import store.MigrateAction
import kotlin.collections.toMutableSet

class SharedPrefsMigrator(
    context: Context,
    sharedPreferencesName: String,
    keysToMigrate: Set<String>,
    val shouldRunMigration: MigrationPredicate,
    val migrate: MigrateAction
) {
    val context: Context = context
    val sharedPreferencesName: String = sharedPreferencesName
    /**
     * Not opened until shouldMigrate reads it past the predicate.
     */
    val sharedPreferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }
    /**
     * Identity with EmptySetHolder.allKeys yields null; any other set is copied.
     */
    val keySet: MutableSet<String>? =
        if (keysToMigrate === EmptySetHolder.allKeys) null else keysToMigrate.toMutableSet()

    /**
     * Returns if the data migration should proceed.
     */
    public suspend fun shouldMigrate(hasDataInStore: Any?): Boolean {
        // let the user short circuit migration if they wish
        if (!shouldRunMigration.invoke(hasDataInStore)) {
            return false
        }

        // only attempt the migration if we have shared prefs
        val keys = keySet
        // With no key set, any stored entry is enough to migrate.
        if (keys == null) {
            return sharedPreferences.value.all.isNotEmpty()
        }
        val prefs = sharedPreferences.value
        return if (keys.isEmpty()) {
            false
        } else {
            // True as soon as one listed key exists in the file.
            keys.any { key -> prefs.contains(key) }
        }
    }
}
