// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the tv-material glow that app/ui4 names and that is not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package app.ui4

/** tv-material's Glow. */
class Glow
