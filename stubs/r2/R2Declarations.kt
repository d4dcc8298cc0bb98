// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a Compose ui predicate under its shrunk name (foundation/SelectionPredicate).
// No job reaches them; the app never constructs them and no body does work.
package r2

/** A predicate: a tests. */
interface e_2 {
    fun a(): Boolean
}
