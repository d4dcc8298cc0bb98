// Compile-only declarations of library internals for the library cases of the merged classes
// (foundation/ScrollableSemanticsNode), which the app never constructs.
package a3

/** A lambda that forwards to a block (kind 5: a scroll-to-index action). */
class f_2(block: Any?, kind: Int)
