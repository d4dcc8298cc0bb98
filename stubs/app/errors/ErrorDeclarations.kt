// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// an exception under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.errors

/** Kotlin's NoWhenBranchMatchedException. */
class IllegalDrawStyleException(kind: Int) : RuntimeException()
