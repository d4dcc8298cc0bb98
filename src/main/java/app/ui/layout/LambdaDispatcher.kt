/*
 * Implements many unrelated one-argument callbacks in one class. ownerIndex selects a branch,
 * owner and extra hold the values captured when the callback is created, and arg is the value
 * passed on each call. The branches cover placement passes, effect setup that returns a
 * disposable, lifecycle and navigation wiring, recomposer shutdown, settings toggles persisted to
 * shared preferences, link styling and clipping, and regex match tracking. The return value
 * depends on the branch: Unit, a disposable, an empty string or null. Each branch casts its
 * inputs, so a value of the wrong type throws ClassCastException.
 */
package app.ui.layout

import androidx.navigation.NavGraphBuilder
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import collection.MutableScatterSet
import com.bumptech.glide.NavGraphBuilders
import com.bumptech.glide.d_2
import common.PlacementLambda
import common.RangeMapper
import composable.ComposableLambda
import coroutines.Builders
import coroutines.CoroutineScope
import effects.SimpleDisposable
import errors.Exceptions
import gestures.ScrollTask
import graphics.GraphicsLayerScope
import graphics.Path
import interaction.InteractionEntry
import java.util.concurrent.CancellationException
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlin.jvm.internal.IndexHolder
import kotlin.jvm.internal.Ref
import measure.Placeable
import measure.PlacementScope
import nav.NavController
import navhost.EmptyDisposable
import navhost.EntryHolder
import navstate.LifecycleObserverAdapter
import records.RecordWriter
import restore.SaveableStateHolder
import restore.SaveableStateRegistry
import runtime.MutableState
import runtime.ReadTracker
import runtime.Recomposer
import runtime.RecomposerState
import runtime.State
import saveable.SaveableEntry
import scroll.HostEntry
import scroll.HostRegistry
import scroll.ScrollConnection
import scroll.ScrollListener
import scroll.ScrollNode
import storage.Record
import text.AnnotatedStringBuilder
import text.LinkAnnotation
import app.spans.MutableRange
import text.Range
import app.spans.SpanStyle
import text.TextLayoutResult
import textlink.AnnotatedStringTransform
import textlink.LinkInteraction
import textlink.PathShape
import textlink.TextLinkScope
import textlink.TextPlacements
import tvscreens.TvScreenContent
import unit.IntOffset
import viewcompat.ViewCompat
import viewcompat.ViewCompatInsets
import widget.LayoutResultHolder

class LambdaDispatcher(
    @JvmField val ownerIndex: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {

    /**
     * The scope argument is not stored. This constructor builds the link-styling callback of
     * branch 15 from the range and the interaction.
     */
    constructor(scope: TextLinkScope, range: Range, interaction: LinkInteraction) : this(15, range, interaction)

    override fun invoke(arg: Any?): Any? {
        return when (ownerIndex) {
            0 -> {
                val node = owner as OffsetNode
                val placeable = extra as Placeable
                val scope = arg as PlacementScope
                // The offsets are converted to whole pixels with roundToPx at placement time.
                // rtlAware selects placeRelative; otherwise place is called directly.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }
            1 -> {
                // Counts the users of one view's insets listener through accessCount. The returned
                // DisposeAction receives the holder and the view.
                val holder = owner as InsetsHolder
                val view = extra as View
                val listener = holder.insetsListener
                // Only the first user attaches the listeners to the view.
                if (holder.accessCount == 0) {
                    ViewCompatInsets.setOnApplyWindowInsetsListener(view, listener)
                    // A view that is not yet attached skips the immediate insets request. The same
                    // listener is still added as an attach-state listener.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                DisposeAction(0, holder, view)
            }
            2 -> {
                // No setup runs here; the state and entry are only handed to DisposeAction code 2.
                val state = owner as State
                val entry = extra as EntryHolder
                DisposeAction(2, state, entry)
            }
            3 -> {
                val navController = owner as NavController
                val lifecycleOwner = extra as LifecycleOwner
                val navState = navController.state
                val observer = navState.lifecycleObserver
                // When the owner changes, the observer is removed from the previous lifecycle
                // before being added to the new one. Passing the same owner again does nothing.
                if (lifecycleOwner != navState.lifecycleOwner) {
                    navState.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    navState.lifecycleOwner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                EmptyDisposable()
            }
            4 -> {
                val tracker = owner as ReadTracker
                val readSet = extra as MutableScatterSet?
                tracker.recordRead(arg)
                readSet?.add(arg)
                Unit
            }
            5 -> {
                val recomposer = owner as Recomposer
                var cause = extra as Throwable?
                var error = arg as Throwable?
                synchronized(recomposer.stateLock) {
                    // Example: a cause of IllegalStateException with a CancellationException arg
                    // leaves closeCause as the IllegalStateException with nothing suppressed. Any
                    // other arg is attached as suppressed. When there is no cause, arg is dropped
                    // and closeCause becomes null.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                Exceptions.addSuppressed(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    recomposer.closeCause = cause
                    val stateFlow = recomposer.stateFlow
                    stateFlow.updateState(null, RecomposerState.ShutDown)
                }
                Unit
            }
            6 -> {
                val activity: Context = owner as ElroRixBlockSettingActivity
                val state = extra as MutableState
                val checked = arg as Boolean
                // The switch value is written to state first and then read back, so the preference
                // stores what the state holds. apply() queues the write without blocking.
                state.value = checked
                val enabled = state.value as Boolean
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("youtube_block", enabled).apply()
                Unit
            }
            7 -> {
                val activity: Context = owner as ElroRixUpdateSettingActivity
                val state = extra as MutableState
                val checked = arg as Boolean
                state.value = checked
                val enabled = state.value as Boolean
                // Follows the same pattern as branch 6 for the wifi_switch key, then calls d_2.p
                // with the activity once the write is queued.
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("wifi_switch", enabled).apply()
                d_2.p(activity)
                Unit
            }
            8 -> {
                val entry = owner as SaveableEntry
                val key = extra
                // The key is registered on the entry before both are handed to DisposeAction code
                // 3.
                entry.keys.add(key)
                DisposeAction(3, entry, key)
            }
            9 -> {
                val holder = owner as SaveableStateHolder
                val registry = extra as SaveableStateRegistry
                val restored = arg as Map<*, *>
                // Builds a new SaveableEntry from the restored map on every call.
                SaveableEntry(holder, restored, registry)
            }
            10 -> {
                val state: State = owner as MutableState
                val placements = extra as ArrayList<*>
                val scope = arg as PlacementScope
                val placeAll = PlacementLambda(1, placements)
                // inPlacementPass is true only while the captured placements run.
                scope.inPlacementPass = true
                placeAll.invoke(scope)
                scope.inPlacementPass = false
                // Read so that the placement observes this state.
                state.value
                Unit
            }
            11 -> {
                val activity = owner as TVMainActivity
                val navController = extra as NavController
                val builder = arg as NavGraphBuilder
                // Each route gets its own TvScreenContent, with selector 0 to 3, built with the
                // activity and the controller. The route strings here are the names used to
                // navigate.
                val serialInput = TvScreenContent(activity, navController, 0)
                NavGraphBuilders.composable(builder, "serial_input_screen", ComposableLambda(-1185098033, serialInput, true))
                val main = TvScreenContent(activity, navController, 1)
                NavGraphBuilders.composable(builder, "main_screen", ComposableLambda(942912198, main, true))
                val setting = TvScreenContent(activity, navController, 2)
                NavGraphBuilders.composable(builder, "setting_screen", ComposableLambda(-58143673, setting, true))
                val serialReset = TvScreenContent(activity, navController, 3)
                NavGraphBuilders.composable(builder, "serial_reset_screen", ComposableLambda(-1059199544, serialReset, true))
                Unit
            }
            12 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val onEvent = extra as Function2<*, *, *>
                // The adapter wraps the event callback and is added immediately. DisposeAction
                // code 4 receives the owner and the observer.
                val observer = LifecycleObserverAdapter(onEvent, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposeAction(4, lifecycleOwner, observer)
            }
            13 -> {
                val measurables = owner as List<*>
                val holder = extra as LayoutResultHolder
                val scope = arg as PlacementScope
                val placements = TextPlacements.placeholderPlacements(measurables, holder.provider as Function0<*>)
                // A null result places nothing. A placeholder without an offset function is placed
                // at packed offset 0L, which is the origin.
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as Function0<*>?
                        PlacementScope.placeAtOffset(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L,
                        )
                    }
                }
                Unit
            }
            14 -> {
                val state = owner as MutableState
                val entry = extra as InteractionEntry
                DisposeAction(5, state, entry)
            }
            15 -> {
                val range = owner as Range
                val stateFlags = (extra as LinkInteraction).stateFlags
                val transform = arg as AnnotatedStringTransform
                val link = range.item as LinkAnnotation
                // Styles are layered in the order base, focused, hovered, pressed, and each merge
                // builds on the previous result. Example: flags 5 with a base style give base
                // merged with focusedStyle, then with null for hover, then with pressedStyle.
                // Without a base style, flags 2 leave hoveredStyle on its own.
                val styles = link.styles
                val baseStyle = styles?.style
                // Bits 1, 2 and 4 of the flags select the focused, hovered and pressed styles.
                var focusedStyle = if ((stateFlags.intValue and 1) != 0) link.styles?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((stateFlags.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var pressedStyle: SpanStyle? = null
                if ((stateFlags.intValue and 4) != 0) {
                    val pressedStyles = link.styles
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle
                    }
                }
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                // Every existing span range is passed through RangeMapper with the merged style.
                // The mapped range replaces the original at the same index before the result is
                // stored on the transform.
                val startIndex = IndexHolder(0)
                val source = transform.text
                val mapper = RangeMapper(startIndex, range, mergedStyle)
                val builder = AnnotatedStringBuilder(source)
                val spanRanges = builder.spanRanges
                val size = spanRanges.size
                for (index in 0 until size) {
                    val mapped = mapper.invoke((spanRanges[index] as MutableRange<*>).build(Int.MIN_VALUE)) as Range
                    spanRanges[index] = MutableRange(mapped.item, mapped.start, mapped.end, mapped.tag)
                }
                transform.result = builder.toAnnotatedString()
                Unit
            }
            16 -> {
                val scope = owner as TextLinkScope
                val range = extra as Range
                val layer = arg as GraphicsLayerScope
                val text = scope.text
                val layoutState = scope.textLayoutState
                val current = layoutState.value as TextLayoutResult?
                val layoutText = current?.layoutInput?.text
                var path: Path? = null
                // A clip is set only when the layout was computed for the same text. A stale or
                // missing layout, or a range with no visible part, leaves the layer unchanged.
                if (text == layoutText) {
                    val layoutResult = layoutState.value as TextLayoutResult?
                    if (layoutResult != null) {
                        val paragraph = layoutResult.multiParagraph
                        val visibleRange = TextLinkScope.visibleRange(range, layoutResult)
                        if (visibleRange != null) {
                            val end = visibleRange.end
                            val start = visibleRange.start
                            path = layoutResult.getPathForRange(start, end)
                            val startBox = layoutResult.getBoundingBox(start)
                            val last = end - 1
                            val endBox = layoutResult.getBoundingBox(last)
                            // A range on one line starts at the smaller left of its first and last
                            // character boxes. A range that spans lines starts at x 0. Example:
                            // boxes at left 30 and 48 with top 12 shift the path by (-30, -12).
                            val left = if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(last)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // Packs (left, top) into an offset and negates both components.
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor
                                    -0x7fffffff80000000L,
                            )
                        }
                    }
                }
                val shape = if (path != null) PathShape(path) else null
                if (shape != null) {
                    layer.setShape(shape)
                    layer.setClip(true)
                }
                Unit
            }
            17 -> {
                val fixedPlacements = owner as List<*>?
                val deferredPlacements = extra as List<*>?
                val scope = arg as PlacementScope
                // Fixed pairs carry a ready IntOffset, while deferred pairs carry a function that
                // is evaluated now. A null list is skipped, and fixed pairs are placed first.
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (index in 0 until size) {
                        val pair = fixedPlacements[index] as Pair<*, *>
                        PlacementScope.placeAtOffset(scope, pair.first as Placeable, (pair.second as IntOffset).packedValue)
                    }
                }
                if (deferredPlacements != null) {
                    val size = deferredPlacements.size
                    for (index in 0 until size) {
                        val pair = deferredPlacements[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as Function0<*>?
                        PlacementScope.placeAtOffset(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L,
                        )
                    }
                }
                Unit
            }
            18 -> {
                val firstStart = owner as Ref.IntRef
                val lastEnd = extra as Ref.IntRef
                val result = arg as MatchResult
                // Serves as a regex replacement callback. firstStart keeps the first match start,
                // set while it is still -1. lastEnd takes the exclusive end of the latest match,
                // and the empty string returned deletes each match. Example: matches at 3..5 and
                // 10..12 give firstStart 3 and lastEnd 13.
                if (firstStart.element == -1) {
                    firstStart.element = result.range.first
                }
                lastEnd.element = result.range.last + 1
                ""
            }
            19 -> {
                val registry = owner as HostRegistry
                val entry = extra as HostEntry
                // Adding an entry marks the registry active. DisposeAction code 9 receives the
                // registry and the entry.
                registry.entries.add(entry)
                registry.active.value = true
                DisposeAction(9, registry, entry)
            }
            20 -> {
                val scope = owner as CoroutineScope
                val node = extra as ScrollNode
                // Launches ScrollTask for the node in the given scope. The SimpleDisposable
                // returned holds no reference to the launched job.
                Builders.launchDefault(scope, null, ScrollTask(node, null), 1)
                SimpleDisposable(1)
            }
            21 -> {
                val node = owner as ScrollNode
                val child = extra as ScrollNode
                // Branches 21 and 23 register the child or listener on the node before returning a
                // DisposeAction. Branch 22 only builds DisposeAction code 11.
                node.children.add(child)
                DisposeAction(10, node, child)
            }
            22 -> {
                val node = owner as ScrollNode
                val connection = extra as ScrollConnection
                DisposeAction(11, node, connection)
            }
            23 -> {
                val node = owner as ScrollNode
                val listener = extra as ScrollListener
                node.listeners.add(listener)
                DisposeAction(12, node, listener)
            }
            else -> {
                // Reached for index 24 and for any other unlisted index. KEY is set to the string
                // before the writer persists the record, and null is returned.
                val writer = owner as RecordWriter
                val value = extra as String
                val record = arg as Record
                record.put(RecordWriter.KEY, value)
                writer.write(record, value)
                null
            }
        }
    }
}
