// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-unit's LayoutDirection under the shrunk package that graphics/draw uses (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
package q3

/** Compose's LayoutDirection. */
enum class LayoutDirection { Ltr, Rtl }
