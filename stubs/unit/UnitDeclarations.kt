// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-unit's LayoutDirection under the name that app/ui/layout uses.
// No job reaches them; the app never constructs them and no body does work.
package unit

/** Compose's LayoutDirection. */
enum class LayoutDirection { Ltr, Rtl }
