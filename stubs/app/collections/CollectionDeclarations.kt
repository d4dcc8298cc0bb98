// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// androidx.collection's long-keyed maps under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.collections

/** androidx.collection's MutableLongObjectMap. */
class MutableLongKeyMap(capacity: Int) : LongKeyMap()
