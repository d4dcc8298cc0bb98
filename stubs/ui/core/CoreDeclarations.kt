// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/menu), which
// the app never constructs.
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
