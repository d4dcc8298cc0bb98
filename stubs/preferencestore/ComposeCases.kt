// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package preferencestore

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** AndroidX DataStore's preferencesDataStore delegate: the store once made, under a lock. */
class PreferenceStoreDelegate(name: String, corruptionHandler: Any?, produceMigrations: Any?, scope: Any?) {
    @JvmField
    var instance: preferences.PreferenceStore? = null

    @JvmField
    val lock: Any = Any()
}

/** DataStore's shared-preferences migrate action (kind, unused). */
class MigrateAction(kind: Int, unused: Any?) : store.MigrateAction

/** The keys the migration reads. */
object MigrationKeys {
    @JvmField
    val keys: Set<String> = no()
}
