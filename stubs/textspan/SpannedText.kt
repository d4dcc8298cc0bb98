// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a spanned text type under the name that app/common/MiscHelpers uses.
// No job reaches them; the app never constructs them and no body does work.
package textspan

/** A spanned text. */
abstract class SpannedText : CharSequence
