// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package intervals

import app.selection.TaggedValue
import vectors.KeyboardState

/** Compose foundation's lazy layout interval content: its key producer. */
interface IntervalContent {
    fun getKey(): ((Int) -> Any?)?
}

/** Compose foundation's IntervalList.Interval: a run of items with one content. */
class Interval(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: IntervalContent)

/** Compose foundation's default lazy layout key of an index. */
class DefaultKey(index: Int)

/** Compose foundation's LazyLayoutIntervalContent: its intervals. */
abstract class IntervalProvider {
    abstract fun intervals(): TaggedValue

    companion object {
        /** The index of the interval that holds index. */
        @JvmStatic
        fun binarySearch(index: Int, state: KeyboardState): Int = TODO()
    }
}
