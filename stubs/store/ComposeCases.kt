// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package store

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** DataStore's migrate action. */
interface MigrateAction {
    /** migrate(prefs, data) in compiled form (app/scroll/SyncStepCoroutine). */
    fun migrate(params: app.prefs.migration.MigrationParams, value: Any?, continuation: Any?): Any? = no()
}
