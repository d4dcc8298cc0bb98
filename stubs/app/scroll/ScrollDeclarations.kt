// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's scroll parts that app/scroll and app/selection name and that are not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package app.scroll

/** Compose's ScrollableNode: whether it is enabled. */
abstract class ScrollableNode {
    abstract val enabled: Boolean
    abstract val isAttached: Boolean
}

/** A range's update target. */
interface RangeTarget {
    fun update(value: Float, velocity: Float)
}

/** A cancellation cause (app/scroll/SyncBlockCoroutine). */
class ProgressListener : java.util.concurrent.CancellationException()

/** A coroutine scope holder (controller/flow/SuspendLambdaAdapter). */
interface ScopeHolder
