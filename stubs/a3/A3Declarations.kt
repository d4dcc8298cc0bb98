// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A Compose semantics action lambda under the shrunk name that foundation/ScrollableSemanticsNode uses.
// No job reaches it; the app never constructs it and no body does work.
package a3

/** A lambda that forwards to a block (kind 5: a scroll-to-index action). */
class f_2(block: Any?, kind: Int)
