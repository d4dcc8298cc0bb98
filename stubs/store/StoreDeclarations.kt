// Compile-only declarations of the internals of DataStore for the library cases of the merged classes
// (app/prefs/migration), which the app never constructs.
package store

/** A preferences store's name. */
abstract class StoreName {
    abstract val name: String
}
