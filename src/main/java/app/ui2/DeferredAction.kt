/*
 * Runs one of nineteen small deferred tasks chosen by flag: 0 to 17, plus a default. Each task
 * casts caller to the one type it needs, so a flag paired with the wrong caller throws
 * ClassCastException. The side-effect tasks return Unit; flags 4 to 9 build or read a value and
 * return it; 17 and the default return a Boolean. The most involved cases are 11, which marks
 * stale slot entries and schedules a tree update, and 12, which drains the invalidation tracker's
 * pending lists and refreshes each collected target once.
 */
package app.ui2

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import animation.VisibilityPhase

import binding.ActionOwner
import binding.BoundAction

import counters.RevisionHolder

import editing.EditorHost

import elements.ElementNode
import elements.ElementRef

import input.ViewReference

import invalidation.InvalidationTracker
import invalidation.TargetState

import java.io.File
import java.util.HashSet

import kotlin.jvm.internal.Lambda

import layout.SlotEntry
import layout.StateOwner

import platform.ScopedHost

import popup.PopupHost

import prefs.FileSource

import storage.FileRegistry

import tasks.Task
import tasks.TaskScopes

import transition.VisibilityTransition

import tree.NodeScopes
import tree.TrackedTarget
import tree.TreeNode

import vectors.GrowableArray
import vectors.VectorHolder

/**
 * Runs one of several deferred actions on [caller], chosen by [flag].
 */
class DeferredAction(val caller: Any?, val flag: Int) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (flag) {
            0 -> {
                // The pending callback is cleared before dispatching. The try/finally keeps
                // endSection paired with beginSection even when dispatch throws.
                val dht = caller as PositionedDispatcher
                dht.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dht.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            1 -> {
                val lock = FileRegistry.cacheLock
                val file = caller as File
                synchronized(lock) {
                    FileRegistry.activePaths.remove(file.absolutePath)
                }
                Unit
            }
            2 -> {
                (caller as Task).run()
                Unit
            }
            3 -> {
                // Increments the shared counter only while it still equals this holder's revision.
                // With revision 4 and state 4 the state becomes 5; a second call then sees 5 and
                // does nothing.
                val holder = caller as RevisionHolder
                val revision = holder.revision
                val revisionState = holder.revisionState
                if (revision == revisionState.get()) {
                    revisionState.set(revisionState.get() + 1)
                }
                Unit
            }
            4 -> ((caller as ViewReference).target as View).context
                .getSystemService("input_method") as InputMethodManager
            5 -> BaseInputConnection((caller as EditorHost).view, false)
            6 -> BoundAction(caller as ActionOwner, 0)
            7 -> {
                val file = (caller as FileSource).invoke() as File
                // substringAfterLast returns "" when the name has no dot. So
                // "settings.preferences_pb" passes, while "settings" or "a.pb" throws
                // IllegalStateException; on success the absolute file is returned.
                check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension " +
                            "for Preferences file: preferences_pb"
                }
                file.absoluteFile
            }
            8 -> (caller as ElementRef).value
            9 -> (caller as ElementNode).currentValue()
            10 -> {
                val entry = caller as SlotEntry
                // The composition is deactivated only when the entry's active flag is false, and a
                // null composition is skipped.
                if (!(entry.active.value as Boolean)) {
                    entry.composition?.deactivate()
                }
                Unit
            }
            11 -> {
                val state = (caller as StateOwner).state()
                val semantics = state.root
                val layoutCurrency = ((semantics.children() as VectorHolder).vector as GrowableArray).size

                if (state.knownChildCount != layoutCurrency) {
                    val entries = state.entries
                    val values = entries.values
                    val metadata = entries.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Each group packs 8 one-byte slots; a byte below 0x80 marks a filled slot
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The test above equals the mask only when every byte has its high
                                // bit set and its low bit clear; then no slot in the group is
                                // filled and the group is skipped. count is 8 for every group
                                // before lastIndex and 7 for lastIndex itself, since (group -
                                // lastIndex).inv() is negative only there. With lastIndex 2,
                                // groups 0 and 1 scan 8 slots and group 2 scans 7, then the loop
                                // breaks. Filled slot k of group g maps to values[g * 8 + k].
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(group shl 3) + slotIndex] as SlotEntry).stale = true
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // After the marking, one update is requested. It goes through the secondary
                    // path when a secondary root exists and its delegate is not pending; otherwise
                    // requestUpdate is called unless the root is already scheduled.
                    if (semantics.secondaryRoot != null) {
                        if (!semantics.delegate.pending) {
                            TreeNode.requestSecondaryUpdate(semantics, false, 7)
                        }
                    } else if (!semantics.isScheduled()) {
                        TreeNode.requestUpdate(semantics, false, 7)
                    }
                }
                Unit
            }
            12 -> {
                val dr = caller as InvalidationTracker
                val output = dr.pendingTargetStates
                val input = dr.pendingTargets
                val initialState = dr.pendingNodeStates
                dr.scheduled = false
                val scopesObtainingStates = HashSet<TrackedTarget>()
                val before = dr.pendingNodes

                val nodes = before.items
                val size = before.size
                // pendingNodes and pendingNodeStates are parallel lists paired by index, and only
                // attached chain heads are refreshed. Both lists are cleared afterwards, and
                // pendingTargets and pendingTargetStates are cleared the same way after the second
                // pass.
                for (i in 0 until size) {
                    val node = nodes[i] as TreeNode
                    val ns = initialState.items[i] as TargetState
                    val focusState = node.chain.head
                    if (focusState.isAttached) {
                        InvalidationTracker.refresh(focusState, ns, scopesObtainingStates)
                    }
                }

                before.clear()
                initialState.clear()

                val inputNodes = input.items
                val inputSize = input.size
                for (i in 0 until inputSize) {
                    val node = inputNodes[i] as TrackedTarget
                    val ns = output.items[i] as TargetState
                    if (node.isAttached) {
                        InvalidationTracker.refresh(node, ns, scopesObtainingStates)
                    }
                }

                input.clear()
                output.clear()

                // The HashSet holds each target at most once, so refreshState runs once per target
                // even if several refresh calls added it.
                scopesObtainingStates.forEach { it.refreshState() }
                Unit
            }
            13 -> {
                val delegate = (caller as TreeNode).delegate
                delegate.primary.needsUpdate = true
                val secondary = delegate.secondary
                if (secondary != null) {
                    secondary.needsUpdate = true
                }
                Unit
            }
            14 -> {
                // The callback receives the shared scope before factory.create reads its size,
                // direction and density. The created value is then stored back on that same shared
                // scope.
                val cb = caller as Function1<Any?, Any?>
                val snapshot = NodeScopes.sharedScope
                cb.invoke(snapshot)
                snapshot.result = snapshot.factory.create(snapshot.size, snapshot.direction, snapshot.density)
                Unit
            }
            15 -> {
                TaskScopes.cancel((caller as ScopedHost).scope, null)
                Unit
            }
            16 -> Unit
            17 -> {
                val wrapper = caller as PopupHost
                val popupLayout = PopupHost.placementOf(wrapper)
                (if (popupLayout != null && popupLayout.isAttached()) popupLayout else null) != null &&
                        wrapper.popupContentSize != null
            }
            else -> {
                val contentTransform = caller as VisibilityTransition
                // True only when both the current phase and the target phase are PostExit.
                val hasMore = contentTransform.state.current() == VisibilityPhase.PostExit &&
                        contentTransform.target.value == VisibilityPhase.PostExit

                hasMore
            }
        }
    }
}
