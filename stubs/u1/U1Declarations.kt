// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's Modifier.Node parts under the shrunk names that foundation/ and app/ui/relocation use (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
package u1

/** Compose's Modifier.Node: C0 shouldAutoInvalidate, F0 onAttach, G0 onDetach. */
abstract class r {
    open fun C0(): Boolean = true
    open fun F0() {}
    open fun G0() {}
}

/** A modifier-node marker interface. */
interface q_2
