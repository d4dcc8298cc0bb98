package app.dragdrop

import app.events.EventHolder
import app.modifier.BaseModifierNode
import app.node.KeyedTraversable
import app.node.MatchingNodeVisitor
import app.node.NodeTraversal
import app.node.PointerIdAware
import app.positions.EventPositions
import app.uiutil.UiUtils

/**
 * Node that passes drag events on to the child that currently receives the drag and to its
 * sibling.
 */
class DragAndDropNode : BaseModifierNode(), KeyedTraversable, PointerIdAware {

    /**
     * Set through setPointerId; the listener's root sets it to 0.
     */
    @JvmField
    var pointerId: Long = 0L

    /** Represents the child node that currently receives the drag. */
    @JvmField
    var child: DragAndDropNode? = null

    /** Represents the sibling node the drag events are passed on to. */
    @JvmField
    var sibling: DragAndDropNode? = null

    /**
     * All instances share TraverseKey, so a traversal keyed on it reaches every node of this type.
     */
    override val traverseKey: Any
        get() = TraverseKey

    override fun setPointerId(pointerId: Long) {
        this.pointerId = pointerId
    }

    /**
     * Both links are dropped on reset, so a reused node starts with no receiver.
     */
    override fun onReset() {
        child = null
        sibling = null
    }

    /**
     * Tells the sibling, or the child when there is no sibling, that a drag has started.
     */
    fun handleStarted(event: EventHolder) {
        if (sibling == null) {
            child?.handleStarted(event)
        } else {
            sibling?.handleStarted(event)
        }
    }

    /**
     * Passes the [event] to the sibling, or to the child when there is no sibling.
     */
    fun handleEnded(event: EventHolder) {
        if (sibling == null) {
            child?.handleEnded(event)
        } else {
            sibling?.handleEnded(event)
        }
        // Cleared once the drag ends, so the next drag's first move enters its receiver.
        child = null
    }

    /**
     * Notifies the children and this node that a drag has moved to the current position.
     */
    fun handleMoved(event: EventHolder) {
        // Read once, so the hit test and the later comparisons use the same previous receiver.
        val currentChild = child
        // Keep the current child while the event is inside it, otherwise search the subtree
        val newReceiver = if (currentChild != null &&
            UiUtils.containsPosition(currentChild, EventPositions.positionOf(event))
        ) {
            currentChild
        } else {
            // A detached node searches no descendants, so it finds no receiver and the current
            // child is exited.
            val found: KeyedTraversable? = if (!node.isAttached) {
                null
            } else {
                val match = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                NodeTraversal.traverseDescendants(this, MatchingNodeVisitor(match, this, event, 2))
                match.element as KeyedTraversable?
            }
            found as DragAndDropNode?
        }

        // Four cases: a receiver appears, disappears, changes or stays. Entered and moved reach
        // the new receiver before exited reaches the old one.
        if (newReceiver != null && child == null) {
            newReceiver.handleEntered(event)
            newReceiver.handleMoved(event)
            (sibling ?: child)?.handleExited(event)
        } else if (newReceiver == null && child != null) {
            sibling?.let {
                it.handleEntered(event)
                it.handleMoved(event)
            }
            child?.handleExited(event)
        } else if (newReceiver != child) {
            if (newReceiver != null) {
                newReceiver.handleEntered(event)
                newReceiver.handleMoved(event)
            }
            child?.handleExited(event)
        } else {
            // Same receiver let's pass it on
            if (newReceiver != null) {
                newReceiver.handleMoved(event)
            } else {
                sibling?.handleMoved(event)
            }
        }
        // Stored last, so every branch above compares against the previous child.
        child = newReceiver
    }

    /**
     * Notifies this node that the subtree should be marked as entered for the current drag event.
     */
    fun handleEntered(event: EventHolder) {
        when {
            // The sibling takes the event first
            sibling != null -> sibling?.handleEntered(event)
            // Else the child gets it
            child != null -> {
                child?.handleEntered(event)
            }
        }
    }

    /**
     * Notifies this node that the subtree should marked as exited for the current drag event.
     */
    fun handleExited(event: EventHolder) {
        sibling?.handleExited(event)
        child?.handleExited(event)
        // With the child cleared, the next move treats any receiver as newly entered.
        child = null
    }

    /**
     * Notifies that a drop has occurred. Returns whether the drop was handled.
     */
    fun handleDrop(event: EventHolder): Boolean {
        // The child gets the drop; the sibling only when there is no child
        return if (child != null) {
            // == true turns a null result into false.
            child?.handleDrop(event) == true
        } else {
            sibling?.handleDrop(event) == true
        }
    }
}
