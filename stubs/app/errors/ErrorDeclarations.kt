// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes (app/selection),
// which the app never constructs.
package app.errors

/** Kotlin's NoWhenBranchMatchedException. */
class IllegalDrawStyleException(kind: Int) : RuntimeException()
