// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package foundation

/** A semantics node holder. */
class i_2

/** The scrolling container node: N0 tests a child. */
abstract class l_2 {
    abstract fun N0(holder: i_2?, index: Int): Boolean
}

/** Compose foundation's ScrollState: f is its value. */
abstract class i0_2 {
    abstract fun f(): Any?
}

/** The scroll semantics' action lambda (kind 0: enabled, 1: scroll by). */
class j0_2(node: Any?, kind: Int)

/** The scroll semantics' value lambda (kind 0: value, 1: max value, 2: scroll to index). */
class k0_2(node: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = throw UnsupportedOperationException()
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's animation clock: the running animation and its elapsed time. */
abstract class ElapsedTracker {
    abstract val animation: TimedAnimation?
    abstract var elapsed: Long
}

/** A running animation: its play time's state. */
abstract class TimedAnimation {
    abstract val timeState: androidx.compose.runtime.State<Any?>
}

/** A state-value conversion. */
object StateConversions {
    @JvmStatic
    fun convert(value: Any?): Any? = no()
}

/** Compose foundation's BringIntoView node. */
abstract class BringIntoViewNode

/** A merged interaction collector (three counters, node, kind). */
class InteractionCollector(first: Any?, second: Any?, third: Any?, node: Any?, kind: Int)

/** A node that counts the interactions of its source. */
abstract class InteractionCounterNode {
    abstract val interactionSource: InteractionSourceHolder
}

/** Compose foundation's InteractionSource: its interactions flow. */
abstract class InteractionSourceHolder {
    abstract fun interactions(): InteractionFlow
}

/** The interactions flow, its collect in compiled form. */
abstract class InteractionFlow {
    abstract fun collect(collector: Any?, continuation: Any?): Any?
}

/** Compose foundation's clickable node: its long-click callback. */
abstract class LongPressNode {
    abstract val onLongClick: (() -> Any?)?
}

/** Compose foundation's platform magnifier. */
abstract class MagnifierImpl {
    abstract fun updateContent()
}

/** Compose foundation's magnifier node: its magnifier and update channel. */
abstract class MagnifierNode {
    abstract val magnifier: Any?
    abstract val updateRequests: MagnifierRequests?
}

/** The magnifier node's update channel, its receive in compiled form. */
abstract class MagnifierRequests {
    abstract fun receive(continuation: Any?): Any?
}

/** Compose foundation's lazy list state holder. */
abstract class LazyListHolder {
    abstract val scrollState: ScrollStateHolder
}

/** The lazy list's scroll position: its visible range. */
abstract class ScrollStateHolder {
    abstract val rangeState: Any?
}
