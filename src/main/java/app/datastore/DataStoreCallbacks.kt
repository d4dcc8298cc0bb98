/*
 * Supplies the two callbacks a DataStoreHolder hands to its preference store. Kind 0 logs a
 * corrupted-store exception with the holder's name and process id, then returns a replacement
 * PreferenceValues. Any other kind builds a one-element list holding a shared-preferences migrator
 * for the holder's name. The input's type must match the kind, or the cast in that branch throws.
 */
package app.datastore

import android.content.Context
import android.os.Process
import android.util.Log
import concurrency.MigrationPredicate
import preferences.PreferenceValues
import preferencestore.MigrateAction
import preferencestore.MigrationKeys
import storagecore.CorruptionException
import storagemigration.SharedPrefsKeys
import app.prefs.migration.SharedPrefsMigrator

/**
 * Callbacks of a [DataStoreHolder]: kind 0 handles a corrupted store, any other kind
 * produces the shared preferences migrations.
 */
class DataStoreCallbacks(
  val holder: DataStoreHolder,
  val kind: Int
) : (Any) -> Any {
  override fun invoke(input: Any): Any {
    when (kind) {
      0 -> {
        val ex = input as CorruptionException
        Log.w(
            DataStoreHolder::class.simpleName,
            "CorruptionException in " + holder.name + " DataStore running in process " + Process.myPid(),
            ex
        )
        return PreferenceValues(true)
      }
      else -> {
        // Every kind other than 0 lands here, so the input must be a Context; DataStoreHolder
        // casts the returned list to List.
        val context = input as Context
        return listOf(
            SharedPrefsMigrator(
                context,
                holder.name,
                SharedPrefsKeys.keys,
                MigrationPredicate(
                    MigrationKeys.keys, null, 3
                ),
                MigrateAction(3, null)
            )
        )
      }
    }
  }
}
