// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's State under a shrunk name that app/selection uses (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
package i1

/** Compose's State. */
typealias r2_2<T> = androidx.compose.runtime.State<T>
