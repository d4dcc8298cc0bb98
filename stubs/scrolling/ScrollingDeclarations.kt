// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package scrolling

import mutation.MutationPriority

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's ScrollableState. */
interface ScrollableHandle {
    suspend fun scroll(priority: MutationPriority, block: suspend (Any?) -> Unit)
}

/** Compose foundation's ScrollingLogic. */
abstract class ScrollController {
    abstract suspend fun scroll(priority: MutationPriority, block: suspend (Any?) -> Unit)
}

/** Compose foundation's merged ScrollScope (controller, kind). */
class ScrollScopeImpl(controller: ScrollController, kind: Int)
