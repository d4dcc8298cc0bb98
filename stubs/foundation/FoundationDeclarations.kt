// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's scroll-container semantics parts under the shrunk names that foundation/ uses.
// No job reaches them; the app never constructs them and no body does work.
package foundation

/** A semantics node holder. */
class i_2

/** The scrolling container node: N0 tests a child. */
abstract class l_2 {
    abstract fun N0(holder: i_2?, index: Int): Boolean
}
