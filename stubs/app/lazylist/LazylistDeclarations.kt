// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.lazylist

import app.selection.TaggedValue
import foundation.LazyListHolder
import intervals.IntervalProvider

/** Compose foundation's LazyListIntervalContent. */
abstract class ListContent : IntervalProvider()

/** Compose foundation's LazyItemScope. */
interface ListItemScope

/** Compose foundation's LazyListItemProvider. */
class ListItemProvider(holder: LazyListHolder, content: ListContent, itemScope: ListItemScope, keyIndexMap: TaggedValue)
