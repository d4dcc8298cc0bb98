// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package foundation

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
