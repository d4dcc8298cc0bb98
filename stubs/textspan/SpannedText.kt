// Compile-only declarations for the library internals left in the tree:
// a spanned text type under the name that app/common/MiscHelpers uses.
// No job reaches them; the app never constructs them and no body does work.
package textspan

/** A spanned text. */
abstract class SpannedText : CharSequence
