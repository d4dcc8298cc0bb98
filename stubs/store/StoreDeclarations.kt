// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// DataStore's store name under the name that app/prefs/migration uses. No job reaches it.
package store

/** A preferences store's name. */
abstract class StoreName {
    abstract val name: String
}
