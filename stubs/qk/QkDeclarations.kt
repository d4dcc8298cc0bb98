// Compile-only declarations of library internals for the library cases of the merged classes (f1/y7_2), which the app
// never constructs.
@file:Suppress("ClassName")

package qk

/** A composable content lambda (the tab indicator). */
abstract class c_2
