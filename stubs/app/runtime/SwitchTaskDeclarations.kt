// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.runtime

import app.changes.ChangeList

/** Compose runtime's ComposerImpl: the fields a nested change recording saves. */
abstract class CompositionDriver {
    abstract val changeWriter: ChangeWriter
    abstract var groupReader: GroupReader?
    abstract var groupCounts: Any?
    abstract var countMap: Any?
}

/** Compose runtime's ComposerChangeListWriter. */
abstract class ChangeWriter {
    abstract var changeList: ChangeList?
    abstract var enabled: Boolean
}

/** Compose runtime's SlotReader. */
abstract class GroupReader

/** A composable content. */
abstract class ContentHandle

/** Compose runtime's Anchor. */
abstract class GroupAnchor

/** Compose runtime's SlotWriter. */
abstract class TableWriter {
    abstract val position: Int
    abstract fun advance(amount: Int)
    abstract fun indexOf(anchor: GroupAnchor): Int
}

/** Compose runtime's State. */
abstract class StateReader {
    abstract val value: Any?
}
