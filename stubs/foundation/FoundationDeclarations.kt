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

/** Compose foundation's ScrollState: f is its value. */
abstract class i0_2 {
    abstract fun f(): Any?
}

/** The scroll semantics' action lambda (kind 0: enabled, 1: scroll by). */
class j0_2(node: Any?, kind: Int)

/** The scroll semantics' value lambda (kind 0: value, 1: max value, 2: scroll to index). */
class k0_2(node: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = throw UnsupportedOperationException()
}
