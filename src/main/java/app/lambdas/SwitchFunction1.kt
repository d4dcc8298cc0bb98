/*
 * Gathers many unrelated one-argument callbacks in one class. invoke casts the captured receiver
 * and p1 to whatever the case chosen by caseId expects, runs that case and returns its result, so
 * a mismatched caseId and receiver fails at the first cast. The cases render collections, maps and
 * serial descriptors as text, clamp scroll and pager deltas, build context menus, open tapped
 * links in two activities, record snapshot reads and prune daily usage preferences. Any caseId
 * outside 0 to 24 falls to the policy-activity link handler.
 */
package app.lambdas

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import animation.AnimationFrame
import animation.Converters
import app.elrorix.guide.DefaultValueFactory
import app.coroutine.ScrollOffsetState
import app.coroutine.SelectionHandle
import app.graphics.CanvasAdapter
import app.weldetix.GeneratedDescriptor
import app.weldetix.SingletonSerializer
import app.selection.ActionRunner
import app.selection.CursorHandleState
import app.selection.SelectionAnchor
import app.selection.SelectionDefaults
import app.selection.SelectionHandleInfo
import app.serial2.DescriptorBuilder
import app.serial2.SimpleDescriptor
import app.youtube.player.ListenerHolder
import collection.ReadTokenMap
import contextmenu.ContextMenuDataNode
import contextmenu.ContextMenuNode
import events.StateEvent
import graphics.draw.DrawingScope
import input.InputHandler
import input.InputOwner
import jp.velberia.adblock.ui_elrorix.ElroRixPolicyActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import math.MathUtils
import menu.MenuBuilder
import node.MeasureHelper
import node.ScrollNode
import observer.PendingRunnableHolder
import pager.ReactionCallback
import playback.Player
import playback.listener.PlaybackListener
import popup.PopupState
import prefs.PrefKey
import prefs.PrefsEditor
import jp.velberia.adblock.R
import saveable.PagingSource
import saveable.SaveableHolder
import semantics.TraversalFlags
import snapshot.StateObserver
import usage.DailyUsageStore
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.collections.AbstractCollection as a_2
import kotlin.collections.AbstractMap as i_2

/** Function1 whose behaviour is picked by [caseId]; [receiver] is the captured object. */
class SwitchFunction1(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Takes caseId first and drops its third argument, then delegates to the primary constructor.
     */
    constructor(caseId: Int, receiver: Any?, ignored: Any?) : this(receiver, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {

            0 -> {
                val factory = receiver as ClientFactory
                factory.release(null)
                Unit
            }

            // Cases 1, 2 and 19 ignore p1 and return a new ActionRunner around the receiver on
            // every call, each with its own fixed second argument.
            1 -> ActionRunner(receiver as InputOwner, 5)
            2 -> ActionRunner(receiver as InputHandler, 7)

            3 -> {
                // With no source captured, every value counts as saveable and the result is true.
                val p = receiver as PagingSource?
                p?.canBeSaved(p1) ?: true
            }

            // Identity checks against the collection itself keep a self-containing collection from
            // recursing through toString. A null element prints as "null".
            4 -> if (p1 === (receiver as a_2<*>)) "(this Collection)" else p1.toString()

            5 -> {
                val map = receiver as i_2<*, *>
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are each compared by identity with the map, so an entry that maps
                // the map to itself renders as "(this Map)=(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            6 -> {
                val callback = receiver as ReactionCallback
                val delta = p1 as Float
                val state = callback.pageState
                // Turns the drag delta into whole pages: for example, delta 250 with pageSize 100
                // gives 2.5 before rounding. A zero page size yields 0 pages, so the current page
                // is passed to coercePage unchanged.
                val pages = MathUtils.roundToInt(if (state.pageSize() != 0) delta / state.pageSize() else 0f)
                val page = state.coercePage(state.currentPage() + pages)
                state.targetPage.setIntValue(page)
                Unit
            }

            7 -> {
                val activity = receiver as ElroRixYoutubeGuideActivity
                val offset = p1 as Int
                // Only "URL" annotations that span the tapped offset count. The first one's item
                // opens in a VIEW intent, and a tap outside any link does nothing.
                val range = activity.mAnnotatedLinkString.getStringAnnotations("URL", offset, offset).firstOrNull()
                if (range != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(range.item as String)))
                }
                Unit
            }

            8 -> {
                val descriptor = receiver as SimpleDescriptor
                // Renders the element at index as "name: serialName". An index outside the element
                // lists throws.
                val index = p1 as Int
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName()}"
            }

            9 -> {
                val cursor = receiver as CursorHandleState
                (p1 as TraversalFlags).set(
                    SelectionDefaults.logTag,
                    SelectionHandleInfo(SelectionHandle.Cursor, cursor.handlePosition(), SelectionAnchor.Middle, true)
                )
                Unit
            }

            10 -> {
                val range = receiver as ScrollOffsetState
                var delta = p1 as Float
                val offset = range.offset
                val target = offset.floatValue() + delta
                val max = range.maxOffset
                // Clamps the move so the offset stays within 0..maxOffset and returns the part
                // actually applied. For example, offset 90, max 100 and delta 25 give target 115,
                // so delta becomes 10. Offset 5 with delta -20 gives -5.
                if (target > max.floatValue()) {
                    delta = max.floatValue() - offset.floatValue()
                } else if (target < 0f) {
                    delta = -offset.floatValue()
                }
                offset.setFloat(offset.floatValue() + delta)
                delta
            }

            11 -> {
                val serializer = receiver as SingletonSerializer
                val builder = p1 as DescriptorBuilder
                builder.annotations = serializer.classAnnotations
                Unit
            }

            12 -> {
                val descriptor = receiver as GeneratedDescriptor
                // Same rendering as case 8, but the element's descriptor comes from
                // elementDescriptorAt.
                val index = p1 as Int
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptorAt(index).serialName()}"
            }

            13 -> {
                val parent = (receiver as SaveableHolder).parentRegistry
                // Without a parent registry, every value is treated as saveable.
                parent?.canBeSaved(p1) ?: true
            }

            14 -> {
                val observer = receiver as StateObserver
                // All bookkeeping runs under observer.lock. The !! calls throw
                // NullPointerException unless a current map and scope have been set.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // The read map is created on the first read in a scope and registered under
                    // that scope in scopeReads, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ReadTokenMap()
                        scopeMap.currentReads = reads
                        scopeMap.scopeReads.set(scope, reads)
                    }
                    scopeMap.recordRead(p1, token, scope, reads)
                }
                Unit
            }

            15 -> {
                val drawable = receiver as Drawable
                val scope = p1 as DrawingScope
                val canvas = scope.drawContext().canvas()
                // The right edge comes from the high 32 bits of size() read as float bits, and the
                // bottom comes from the low 32 bits. Each is truncated to Int, so 120.7 becomes
                // 120.
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((scope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(CanvasAdapter.nativeCanvas(canvas))
                Unit
            }

            16 -> {
                val node = receiver as ContextMenuNode
                val builder = p1 as MenuBuilder
                // The menu callback receives the builder together with the current value of
                // LocalContext read at this node.
                node.onBuild.invoke(builder, MeasureHelper.currentValueOf(node, LocalContext))
                Unit
            }

            17 -> {
                val builder = receiver as MenuBuilder
                (p1 as (Any?) -> Any?).invoke(builder)
                Unit
            }

            18 -> {
                val callback = receiver as SwitchFunction1
                val node = p1 as ScrollNode
                // Any other node type attached under this key throws instead of being skipped. A
                // matching node's menu data goes to the captured SwitchFunction1, and the case
                // reports true.
                if (node !is ContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(node.menuData)
                true
            }

            19 -> ActionRunner(receiver as PopupState, 13)

            20 -> {
                val listener = receiver as PlaybackListener
                val player = p1 as Player
                (player as ListenerHolder).addListener(listener)
                Unit
            }

            21 -> (receiver as DefaultValueFactory).invoke()

            22 -> {
                (receiver as PendingRunnableHolder).onEvent(p1 as StateEvent)
                Unit
            }

            23 -> {
                val block = receiver as (Any?, Any?) -> Any?
                val converter = Converters.floatConverter
                val frame = p1 as AnimationFrame
                // The frame's velocity vector is turned back into a value through the float
                // converter, so block gets the current value and its velocity.
                block.invoke(frame.valueState.value, converter.convertFromVector.invoke(frame.velocityVector))
                Unit
            }

            24 -> {
                val store = receiver as DailyUsageStore
                val prefs = p1 as PrefsEditor
                val countKey = DailyUsageStore.countKey
                var count = 0L
                // Prunes set-valued preferences to today. A set that contains today's day key is
                // replaced by an unmodifiable set holding only that key, every other set-valued
                // key is removed, and entries of other types are left alone.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey<Any>
                        val value = entry.value as Set<*>
                        val today = store.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            val elements = arrayOf<Any?>(today)
                            val set = HashSet<Any>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!set.add(element!!)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            prefs.put(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // count is the number of sets kept. For example, sets {d1, today} and {d0} leave
                // one set {today}, so 1 is stored; when no sets are kept, countKey is removed
                // altogether.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.put(countKey, count)
                }
                // This case returns null rather than Unit.
                null
            }

            else -> {
                val activity = receiver as ElroRixPolicyActivity
                val offset = p1 as Int
                // Both resource strings serve as annotation tags. If links under both tags cover
                // the tapped offset, two VIEW activities are started, one after the other.
                val firstTag = activity.getString(R.string.policy_text_1)
                val secondTag = activity.getString(R.string.policy_text_2)
                val firstRange = activity.mAnnotatedLinkString.getStringAnnotations(firstTag, offset, offset).firstOrNull()
                if (firstRange != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(firstRange.item as String)))
                }
                val secondRange = activity.mAnnotatedLinkString.getStringAnnotations(secondTag, offset, offset).firstOrNull()
                if (secondRange != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(secondRange.item as String)))
                }
                Unit
            }
        }
    }
}
