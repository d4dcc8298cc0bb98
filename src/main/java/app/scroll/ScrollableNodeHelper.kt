/*
 * Drives scrolling for one scrollable node. Scroll and fling requests run through the scrollable
 * target under a mutation priority, and each scroll delta passes through nested-scroll parents
 * before and after the node consumes it. Offsets are packed Longs, with the horizontal value in
 * the upper 32 bits and the vertical value in the lower 32 bits; the axis helpers at the bottom
 * read or fill the half that matches axis. reverseDirection flips signs on the way in and on the
 * way out. After each local scroll, the host view's scroll-changed listeners are notified through
 * a method found by reflection and cached on ComposeHostView.
 */
package app.scroll

import android.view.ViewTreeObserver
import callbacks.SuspendLambdaDispatcher
import foundation.MutationPriority
import foundation.OverscrollHandler
import geometry.PointOffset
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lambdas.AttachedLambda
import lambdas.LambdaDispatcher
import nestedscroll.ScrollConnectionNode
import nestedscroll.ScrollDispatcher
import node.NodeUtils
import platform.ComposeHostView
import unit.VelocityValue

class ScrollableNodeHelper(
    var scrollableState: ScrollableTarget,
    var overscrollHandler: OverscrollHandler?,
    var flingHandler: FlingHandler,
    var axis: Axis,
    var reverseDirection: Boolean,
    var scrollDispatcher: ScrollDispatcher,
    val scrollableNode: ScrollableNode,
    val scope: AttachedLambda
) {
    /**
     * fling sets this for the length of its scroll block and clears it in finally, even when the
     * block throws or is cancelled.
     */
    var isDispatching: Boolean = false
    var pendingCount: Int = 1
    var scrollScope: ScrollConsumer = androidx.compose.foundation.gestures.b_2.b
    val nestedScrollScope: NestedScrollingScope = NestedScrollingScope(this)
    val scrollCallback: LambdaDispatcher = LambdaDispatcher(this, 10)

    suspend fun scrollMutate(scrollPriority: MutationPriority, block: Function2<*, *, *>) {
        // The block is wrapped in a dispatcher with case 11 and run by the target's scroll, which
        // receives the given priority.
        this.scrollableState.scroll(scrollPriority, SuspendLambdaDispatcher(this, block, null, 11))
    }

    /** [scrollMutate] in compiled form, the continuation passed in (app/selection/SuspendLambdaImpl 7). */
    fun scroll(scrollPriority: MutationPriority, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        (suspend { scrollMutate(scrollPriority, block) }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun fling(fling: Long): VelocityValue {
        // The mutable box starts at the requested fling, lets the fling block write back the
        // velocity it did not use, and its last value is returned.
        val remaining = kotlin.jvm.internal.Ref.LongRef()
        remaining.element = fling
        this@ScrollableNodeHelper.isDispatching = true
        try {
            this.scrollMutate(MutationPriority.Default, FlingScrollLambda(this, remaining, fling, null))
        } finally {
            this@ScrollableNodeHelper.isDispatching = false
        }
        return VelocityValue(remaining.element)
    }

    suspend fun dispatchFling(fling: Long, fromScroll: Boolean) {
        // A fling that comes from scroll is dropped entirely when the handler is a
        // SkippedFlingHandler.
        if (fromScroll && this.flingHandler is SkippedFlingHandler) {
            return
        }
        val velocity = VelocityValue.copy(fling, 0.0f, 0.0f, if (this.axis == Axis.Horizontal) 1 else 2)
        val flingAction = FlingLambda(this, null)
        val overscroll = this.overscrollHandler
        // Overscroll takes the fling only while the target can still move in at least one
        // direction; otherwise the fling lambda runs directly.
        if (overscroll != null && (this.scrollableState.canScrollForward() || this.scrollableState.canScrollBackward())) {
            overscroll.applyToFling(velocity, flingAction)
            return
        }
        // Runs the fling lambda directly on the current continuation
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val cont = FlingLambda(flingAction.owner, continuation)
            cont.velocity = velocity
            cont.invokeSuspend(Unit)
        }
    }

    fun dispatchNestedScroll(scope: ScrollConsumer, available: Long, source: Int): Long {
        val connectionNode = this.scrollDispatcher.connectionNode
        val preParent = if (connectionNode != null && connectionNode.isAttached) {
            NodeUtils.parentConnection(connectionNode) as ScrollConnectionNode?
        } else {
            null
        }
        // A parent without an attached connection node counts as consuming nothing, both before
        // and after the scroll.
        val preConsumed = if (preParent != null) {
            preParent.dispatchPreScroll(source, available)
        } else {
            0L
        }
        val remaining = PointOffset.minus(available, preConsumed)
        // The remainder is cut down to the scroll axis, sign-flipped when reversed, and scrolled
        // by the scope. It is then packed back and flipped again, so consumed uses the caller's
        // sign convention.
        val consumed = invertOffset(
            toOffset(
                scope.scrollBy(
                    axisValue(
                        invertOffset(
                            if (this.axis == Axis.Horizontal) PointOffset.copy(1, remaining, 0.0f)
                            else PointOffset.copy(2, remaining, 0.0f)
                        )
                    )
                )
            )
        )

        if (this.scrollableNode.isAttached) {
            val viewTreeObserver: ViewTreeObserver =
                (NodeUtils.requireView(this.scrollableNode) as ComposeHostView).viewTreeObserver
            try {
                // The method is looked up once and cached. Any reflection failure skips the
                // notification without changing the returned amount.
                if (ComposeHostView.dispatchOnScrollChangedMethod == null) {
                    val declaredMethod = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    declaredMethod.isAccessible = true
                    ComposeHostView.dispatchOnScrollChangedMethod = declaredMethod
                }
                val method: Method? = ComposeHostView.dispatchOnScrollChangedMethod
                method?.invoke(viewTreeObserver)
            } catch (e: Exception) {
                // reflection failures are ignored
            }
        }

        val leftover = PointOffset.minus(remaining, consumed)
        val postNode = this.scrollDispatcher.connectionNode
        val postParent = if (postNode != null && postNode.isAttached) {
            NodeUtils.parentConnection(postNode) as ScrollConnectionNode?
        } else {
            null
        }
        val postConsumed = if (postParent != null) {
            postParent.dispatchPostScroll(consumed, source, leftover)
        } else {
            0L
        }
        // Returns the sum of all three stages. Example: with 100 available along x, the parent
        // pre-consumes 20, the scope consumes 50, and the parent post-consumes 10 of the leftover
        // 30, giving 80.
        return PointOffset.plus(PointOffset.plus(preConsumed, consumed), postConsumed)
    }

    /**
     * Multiplies by -1 only when reverseDirection is set, so 0 stays 0.
     */
    fun reverseIfNeeded(value: Float): Float = if (this.reverseDirection) value * -1 else value

    fun invertOffset(offset: Long): Long {
        return if (this.reverseDirection) PointOffset.times(offset, -1.0f) else offset
    }

    // Reads the packed float that belongs to the scroll axis
    fun axisValue(offset: Long): Float {
        // Horizontal reads the upper 32 bits and vertical reads the lower 32 bits, each as raw
        // float bits.
        return Float.fromBits((if (this.axis == Axis.Horizontal) offset shr 32 else offset and 0xFFFFFFFFL).toInt())
    }

    /** The offset with only its scroll-axis half kept (the other half 0). */
    fun singleAxisOffset(offset: Long): Long = toOffset(axisValue(offset))

    // Packs a float into the half of the offset that belongs to the scroll axis
    fun toOffset(offset: Float): Long {
        // Both 0.0f and -0.0f compare equal to zero here, so either one returns 0L instead of a
        // Long carrying a sign bit.
        if (offset == 0.0f) return 0L
        return if (this.axis == Axis.Horizontal) {
            val upper = offset.toRawBits().toLong() shl 32
            val lower = 0f.toRawBits().toLong() and 0xFFFFFFFFL
            upper or lower
        } else {
            val upper = 0f.toRawBits().toLong() shl 32
            val lower = offset.toRawBits().toLong() and 0xFFFFFFFFL
            upper or lower
        }
    }
}
