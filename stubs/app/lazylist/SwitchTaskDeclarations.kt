// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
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
