// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.saveable

/** Compose runtime's SaveableStateRegistry. */
abstract class SaveableRegistry
