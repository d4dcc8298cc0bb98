// Compile-only declarations of library internals for the library cases of the merged classes (app/selection), which the
// app never constructs.
package app.collections

/** androidx.collection's MutableLongObjectMap. */
class MutableLongKeyMap(capacity: Int) : LongKeyMap()
