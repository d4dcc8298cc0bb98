package app.dragdrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import app.collection.CompactSet
import app.collection.CompactSetIterator
import app.events.EventHolder
import app.lambdas.EventTraversalVisitor
import app.node.NodeTraversal
import app.node.TraversalAction
import app.traversal.DragStartVisitor

/** Passes the drag events of a View on to a tree of [DragAndDropNode]s. */
class AndroidDragListener :
    View.OnDragListener,
    DragAndDropHost {
    /**
     * The root has pointer id 0, and every drag event enters the node tree through this node.
     */
    @JvmField
    val rootNode = DragAndDropNode().also { it.pointerId = 0L }

    /** Nodes that get the event when a drag starts; cleared when the drag ends. */
    @JvmField
    val pendingNodes = CompactSet(0)

    /**
     * The modifier gets this listener, so the nodes it attaches and this listener share one host.
     */
    @JvmField
    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    /**
     * Called when a drag event is dispatched to a View with this OnDragListener.
     *
     * @param view The View the event is being dispatched to.
     * @param event The DragEvent object containing the action and other information about the drag.
     * @return true when the drag was accepted on start or the drop was handled, false otherwise.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = EventHolder(event, 13)
        // Only the started and drop cases can return true; entered, location, exited and ended
        // always return false, and any other action returns false.
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val accepted = kotlin.jvm.internal.Ref.BooleanRef()
                val handleDragStarted = DragStartVisitor(dragEvent, rootNode, accepted)
                // The root is visited first; its descendants are walked only when the visitor on
                // the root asks to continue.
                if (handleDragStarted.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, handleDragStarted)
                }
                // Read only after the walk, because the visitor holds accepted and may change it
                // during traversal.
                val acceptedForNode = accepted.element
                // Pass the started drag to every registered node
                val iterator = CompactSetIterator(pendingNodes)
                while (iterator.hasNext()) {
                    (iterator.next() as DragAndDropNode).handleStarted(dragEvent)
                }
                acceptedForNode
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.handleEntered(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.handleMoved(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.handleExited(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // Ended runs over the same tree as started, root first, before the pending set is
                // cleared.
                val handleDragEnded = EventTraversalVisitor(dragEvent, 24)
                if (handleDragEnded.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, handleDragEnded)
                }
                // Clear the registered nodes for the next drag session
                pendingNodes.clear()
                false
            }

            DragEvent.ACTION_DROP -> {
                rootNode.handleDrop(dragEvent)
            }

            else -> false
        }
    }
}
