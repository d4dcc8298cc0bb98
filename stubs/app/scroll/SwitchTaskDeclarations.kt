// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.scroll

import app.geometry.Bounds

/** Compose foundation's ContentInViewNode: its bring-into-view requests and viewport. */
abstract class VisibleRegionNode {
    abstract val requests: RequestQueue
    abstract val viewportSize: Long
    abstract var focusPending: Boolean
    abstract fun isInView(bounds: Bounds, size: Long): Boolean
    abstract fun focusedBounds(): Bounds?
    abstract fun relocationOffset(bounds: Bounds, size: Long): Long

    companion object {
        @JvmStatic
        fun computeTarget(node: VisibleRegionNode, spec: ScrollSpec): Float = TODO()
    }
}

/** Compose foundation's BringIntoViewRequestPriorityQueue. */
abstract class RequestQueue {
    abstract val items: RequestItems
}

/** Compose runtime's MutableVector of requests. */
abstract class RequestItems {
    abstract val size: Int
    abstract val content: Array<Any?>
    abstract fun removeAt(index: Int): Any?
}

/** Compose foundation's scroll animation state. */
abstract class ScrollHandle {
    abstract var targetValue: Float
}

/** Compose foundation's BringIntoViewSpec. */
interface ScrollSpec
