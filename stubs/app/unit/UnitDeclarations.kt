// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/closers),
// which the app never constructs.
package app.unit

/** Compose's LayoutDirection. */
enum class LayoutDirection { Ltr, Rtl }
