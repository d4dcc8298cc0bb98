// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a log tag under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.tags

/** A log tag. */
class LogTag(name: String?)
