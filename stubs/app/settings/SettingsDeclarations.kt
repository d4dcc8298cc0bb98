// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.settings

/** A DataStore-backed preferences repository: its holder. */
abstract class PreferencesRepository {
    abstract val holder: PreferencesHolder
}

/** The holder of a DataStore. */
abstract class PreferencesHolder {
    abstract val dataStore: PreferencesStore
}

/** DataStore: its data flow. */
abstract class PreferencesStore {
    abstract fun data(): Any?
}
