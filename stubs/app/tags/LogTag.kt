// Compile-only declarations for the library internals left in the tree:
// a log tag under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.tags

/** A log tag. */
class LogTag(name: String?)
