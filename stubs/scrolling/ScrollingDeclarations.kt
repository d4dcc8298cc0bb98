// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package scrolling

import androidx.compose.foundation.MutatePriority

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's ScrollableState. */
interface ScrollableHandle {
    suspend fun scroll(priority: MutatePriority, block: suspend (Any?) -> Unit)
}

/** Compose foundation's ScrollingLogic. */
abstract class ScrollController {
    abstract suspend fun scroll(priority: MutatePriority, block: suspend (Any?) -> Unit)
}

/** Compose foundation's merged ScrollScope (controller, kind). */
class ScrollScopeImpl(controller: ScrollController, kind: Int)
