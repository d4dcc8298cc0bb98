// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's Modifier and Alignment under the names that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package ui.core

/** Compose's Modifier. */
interface ComposeTarget

/** Compose's Modifier companion (the empty modifier). */
object FillModifier : ComposeTarget {
    @JvmField
    val EMPTY: ComposeTarget = this
}

/** Compose's Alignment. */
class AlignmentValue

/** Compose's Alignment companion. */
object AlignmentsCompanion {
    @JvmField
    val START: AlignmentValue = AlignmentValue()
}
