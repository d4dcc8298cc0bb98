// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package preferences

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** AndroidX DataStore's DataStore<Preferences>. */
abstract class PreferenceStore {
    /** the data flow holder */
    abstract val a: PreferenceData

    abstract suspend fun updateData(transform: (Any?) -> Any?): Any?

    /** updateData in compiled form */
    abstract fun b(transform: Any?): Any?
}

/** The store's data holder. */
abstract class PreferenceData {
    abstract fun a(): Any?
}

/** AndroidX DataStore's MutablePreferences. */
class PreferenceValues(startFrozen: Boolean)
