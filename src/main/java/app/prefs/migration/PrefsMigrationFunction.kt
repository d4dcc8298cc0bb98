/*
 * Wraps eleven separate small jobs behind one no-argument lambda, choosing the job by an integer
 * id and casting the two stored values to whatever that job needs. The jobs are: opening
 * SharedPreferences or building a preferences file path, collecting semantics configuration along
 * a node chain, and running a child placement pass with place-order bookkeeping. Others forward
 * key and motion events, report scroll changes to an accessibility bridge, compute bounds with a
 * measured-size fallback, and copy a source's current value into a reference. Calls share state
 * only through the target and argument objects.
 */
package app.prefs.migration

import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.MotionEvent
import callback.CallbackNode
import callback.CallbackScope
import collection.ArrayVector
import collection.VectorList
import geometry.Bounds
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.ConfigurationNode
import layout.Coordinator
import layout.DelegatingModifierNode
import layout.MeasureScopeNode
import layout.NodeStack
import layout.PlacementState
import layout.TreeNode
import layout.UsageState
import modifier.ChainNode
import observer.NodeObserver
import platform.AccessibilityBridge
import platform.EventHost
import platform.ScrollObservation
import semantics.SemanticsConfig
import semantics.SemanticsEntry
import source.ValueSource
import store.StoreName

/**
 * A no-argument function whose work is chosen by [id]; [target] and [argument]
 * are the values it was created with.
 */
class IndexedLambda(
    val id: Int,
    val target: Any?,
    val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch casts target and argument to its own expected types, so pairing an id with
     * objects of other types throws ClassCastException. Any id outside 0 to 9 reaches the else
     * branch, which stores the ValueSource's current value into the ref. Several branches return
     * Unit after acting.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // Opens the preferences file named by argument in private mode and returns that
                // instance.
                val sharedPreferences: SharedPreferences =
                    (target as Context).getSharedPreferences(argument as String?, Context.MODE_PRIVATE)
                sharedPreferences
            }
            1 -> {
                val context = target as Context
                val name = (argument as StoreName).name
                // Only builds the path filesDir/datastore/<name>.preferences_pb; constructing a
                // File does not create it. The application context is used, so any passed Context
                // resolves to the same directory.
                java.io.File(context.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
            }
            2 -> {
                (target as NodeObserver).onNode(argument as ChainNode?)
                Unit
            }
            3 -> {
                // Walks the chain from head through child links. For every node carrying kind bit
                // 8, it runs an inner traversal over that node and its matching delegates,
                // applying each ConfigurationNode to the configuration held in configRef.
                val nodeChain = (target as TreeNode).nodeChain
                val configRef = argument as Ref.ObjectRef<SemanticsConfig>
                // Bit 8 of a kind set marks the nodes visited here.
                if (nodeChain.tail.childKindSet and 8 != 0) {
                    var node: ChainNode? = nodeChain.head
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            var current: ChainNode? = node
                            var stack: ArrayVector? = null
                            while (current != null) {
                                if (current is ConfigurationNode) {
                                    // A merging node replaces the ref's configuration with a fresh
                                    // one flagged mergesDescendants, so later applyTo calls in
                                    // this walk write into the new object. A clearing node only
                                    // flags whichever configuration is current.
                                    if (current.mergesDescendants()) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.mergesDescendants = true
                                    }
                                    if (current.clearsDescendants()) {
                                        configRef.element.clearsDescendants = true
                                    }
                                    current.applyTo(configRef.element)
                                } else if (current.kindSet and 8 != 0 && current is DelegatingModifierNode) {
                                    // Only delegates carrying the bit are followed. With exactly
                                    // one, it becomes current and the loop continues at once. With
                                    // two or more, the current node and each matching delegate are
                                    // pushed, current is nulled, and the next node is popped.
                                    var delegate: ChainNode? = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                // Further matching delegates are kept on a stack and visited later.
                                                if (stack == null) {
                                                    stack = ArrayVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached in every case except a single matching delegate; the
                                // inner loop ends once pop yields null.
                                current = NodeStack.pop(stack)
                            }
                        }
                        node = node.child
                    }
                }
                Unit
            }
            4 -> {
                // Before placeChildren, every child's placeOrder is saved and reset to
                // Int.MAX_VALUE, InLayoutBlock usage drops to NotUsed, and usedByParent is
                // cleared. The checks after placeChildren treat a placeOrder still at
                // Int.MAX_VALUE as a child this pass did not place.
                val placement = target as PlacementState
                val layoutState = placement.layoutState
                layoutState.coordinateAccessCount = 0
                val children = layoutState.node.childVector()
                val childContent = children.content
                val childCount = children.size
                for (i in 0 until childCount) {
                    val child = (childContent[i] as TreeNode).layoutState.placement!!
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    if (child.usage == UsageState.InLayoutBlock) {
                        child.usage = UsageState.NotUsed
                    }
                }
                val node = layoutState.node
                val usageChildren = node.childVector()
                val usageContent = usageChildren.content
                val usageCount = usageChildren.size
                for (i in 0 until usageCount) {
                    val child = (usageContent[i] as TreeNode).layoutState.placement!!
                    child.alignmentUsage.usedByParent = false
                }
                // When the inner coordinator has a lookahead, its placingForAlignment flag is
                // copied to each child lookahead only for the duration of placeChildren, then
                // reset to false; children without a lookahead are skipped.
                val lookahead = placement.innerCoordinator().lookahead
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val childList = node.childList() as VectorList
                    val listSize = (childList.vector as ArrayVector).size
                    for (i in 0 until listSize) {
                        val childLookahead = (childList.get(i) as TreeNode).nodeChain.innerCoordinator.findLookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (argument as MeasureScopeNode).measureResult().placeChildren()
                if (placement.innerCoordinator().lookahead != null) {
                    val childList = node.childList() as VectorList
                    val listSize = (childList.vector as ArrayVector).size
                    for (i in 0 until listSize) {
                        val childLookahead = (childList.get(i) as TreeNode).nodeChain.innerCoordinator.findLookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val placedChildren = node.childVector()
                val placedContent = placedChildren.content
                val placedCount = placedChildren.size
                for (i in 0 until placedCount) {
                    val child = (placedContent[i] as TreeNode).layoutState.placement!!
                    val previousPlaceOrder = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // Marks a child only if it was placed last pass and not this one. For example,
                    // previous 3 and now MAX_VALUE marks it. Previous MAX_VALUE and now MAX_VALUE
                    // does not, and neither does previous 3 and now 5.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markSubtreeNotPlaced(true)
                    }
                }
                val finalChildren = node.childVector()
                val finalContent = finalChildren.content
                val finalCount = finalChildren.size
                for (i in 0 until finalCount) {
                    val child = (finalContent[i] as TreeNode).layoutState.placement!!
                    val alignmentUsage = child.alignmentUsage
                    // Saves this pass's usedByParent before the next pass clears it at the top of
                    // this branch.
                    alignmentUsage.previouslyUsedByParent = alignmentUsage.usedByParent
                }
                Unit
            }
            // Both event branches return the static dispatcher's result; the motion dispatcher
            // takes the event first and the host second.
            5 -> EventHost.dispatchKey(target as EventHost?, argument as KeyEvent?)
            6 -> {
                val host = target as EventHost?
                EventHost.dispatchMotion(argument as MotionEvent?, host)
            }
            7 -> {
                val bridge = argument as AccessibilityBridge
                val observation = target as ScrollObservation
                // Each delta is the current range value minus the last recorded one. For example,
                // oldVertical 10 and a current value of 25 give deltaY 15. A missing range or a
                // missing old value counts as 0, so the first observation only records a baseline.
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val oldHorizontal = observation.oldHorizontal
                val oldVertical = observation.oldVertical
                val deltaX = if (horizontal != null && oldHorizontal != null) {
                    (horizontal.value.invoke() as Number).toFloat() - oldHorizontal
                } else {
                    0.0f
                }
                val deltaY = if (vertical != null && oldVertical != null) {
                    (vertical.value.invoke() as Number).toFloat() - oldVertical
                } else {
                    0.0f
                }
                // On any change, the focused and hovered entries' bounds are re-sent to their
                // sinks and the view is invalidated. The scrolled node's ranges are then stored
                // before its subtree is reported changed. Entries absent from currentEntries are
                // skipped.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    // The virtual id is used for the scrolled-entry lookup and as the key in both
                    // range maps.
                    val virtualViewId = bridge.virtualViewId(observation.semanticsNodeId)
                    val focusedEntry = bridge.currentEntries().get(bridge.focusedViewId) as SemanticsEntry?
                    if (focusedEntry != null) {
                        // An IllegalStateException while sending bounds is swallowed so the
                        // remaining updates still run.
                        try {
                            val sink = bridge.focusedSink
                            if (sink != null) {
                                sink.send(bridge.boundsOf(focusedEntry))
                            }
                        } catch (ignored: IllegalStateException) {
                            // Ignored.
                        }
                    }
                    val hoveredEntry = bridge.currentEntries().get(bridge.hoveredViewId) as SemanticsEntry?
                    if (hoveredEntry != null) {
                        try {
                            val sink = bridge.hoveredSink
                            if (sink != null) {
                                sink.send(bridge.boundsOf(hoveredEntry))
                            }
                        } catch (ignored: IllegalStateException) {
                            // Ignored.
                        }
                    }
                    bridge.view.invalidate()
                    val scrolledEntry = bridge.currentEntries().get(virtualViewId) as SemanticsEntry?
                    if (scrolledEntry != null) {
                        val semanticsNode = scrolledEntry.node
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    bridge.horizontalRanges.put(virtualViewId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.verticalRanges.put(virtualViewId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Old values are refreshed on every call, whether or not anything changed, so the
                // next delta is measured from the latest reading.
                if (horizontal != null) {
                    observation.oldHorizontal = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    observation.oldVertical = vertical.value.invoke() as Float?
                }
                Unit
            }
            8 -> {
                (target as CallbackNode).callback.invoke(argument as CallbackScope?)
                Unit
            }
            9 -> {
                // Prefers bounds from the supplied function. When the function is absent or
                // returns null, it falls back to a rectangle at the origin sized from
                // measuredSize, or to null if the coordinator's tail node is detached.
                val function = target as (() -> Any?)?
                if (function != null) {
                    val bounds = function.invoke() as Bounds?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinator = argument as Coordinator
                if (coordinator.tailNode().isAttached) {
                    // Width comes from the upper 32 bits and height from the lower 32: a
                    // measuredSize of (100 shl 32) or 50 yields Rect(0, 0, 100, 50).
                    androidx.compose.ui.geometry.Rect(0f, 0f, (coordinator.measuredSize shr 32).toInt().toFloat(), coordinator.measuredSize.toInt().toFloat())
                } else {
                    null
                }
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as ValueSource).currentValue()
                Unit
            }
        }
    }
}
