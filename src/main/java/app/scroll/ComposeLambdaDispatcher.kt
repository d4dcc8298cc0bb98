/*
 * Dispatches one of several separate callbacks chosen by caseIndex, and each case casts receiver,
 * captured and the three arguments to the types it expects, so pairing an index with the wrong
 * values fails with a ClassCastException. The cases pick a pager snap target from velocity and
 * offset, forward pointer drags into a lazily created event channel, emit black-list and
 * white-list menu items, add a rounded rectangle whose corner shrinks as a progress value rises,
 * set a resolved typeface span over a text range, and emit one tab per list element. The
 * composable cases reuse a remembered click handler and rebuild it only when its key changed or
 * nothing was stored yet.
 */
package app.scroll

import android.graphics.Typeface
import android.text.Spannable
import animation.AnimatedValue
import callbacks.FontResolverHolder
import app.selection.LambdaDispatcher2
import composable.ComposableLambdas
import coroutines.Launcher
import font.FontResolver
import font.FontWeightValue
import font.ResolvedTypeface
import functions.TriFunction
import geometry.PointOffset
import geometry.RoundedBounds
import geometry.SizeValue
import graphics.ShapePath
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import kotlin.math.abs
import kotlin.math.min
import lambdas.IntLambdaDispatcher
import app.ui3.DropdownMenuHelper
import material.ProgressSizes
import menus.MenuContent
import pager.PagerScrollState
import pager.PagerThresholds
import paragraph.TextLayoutResolver
import pointer.PointerChange
import runtime.ComposerConstants
import runtime.ComposerState
import runtime.MutableIntValue
import screens.TabLabelLambda
import snapping.SnapThresholds
import spans.CustomTypefaceSpan
import tabitems.TabItems
import tabrow.TabRowContent
import text.SpanStyleData
import tracker.PointerVelocityTracker
import tracking.TrackingUtils
import typeface.TypefaceTracker
import unit.DensityScale
import unit.LayoutDir

/**
 * Holds the case selector and two captured values; invoke reads them on every call, and being vals
 * they never change.
 */
class ComposeLambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val captured: Any?
) : TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = ComposerConstants.EMPTY
        when (caseIndex) {
            4 -> {
                val pagerState = this.receiver as PagerScrollState
                val layoutDir = this.captured as LayoutDir
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float

                // Horizontal right-to-left layouts flip the forward sense, so the snap choice
                // follows the visual direction rather than index order.
                var isForward = TrackingUtils.isScrollingForward(pagerState, velocity)
                if (pagerState.layoutInfo().orientation != Axis.Vertical && layoutDir != LayoutDir.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.layoutInfo().pageSize
                // A zero page size yields fraction 0 instead of dividing by zero. Example: a
                // current offset of 70 with page size 100 gives 0.7, whose fractional part is also
                // 0.7.
                val offsetFraction = if (pageSize == 0) {
                    0.0f
                } else {
                    TrackingUtils.currentScrollOffset(pagerState) / pageSize
                }
                val fractionalPart = offsetFraction - offsetFraction.toInt()
                val density = pagerState.density
                var direction = 0
                // Speeds below the minimum snap velocity, converted to pixels, leave direction 0
                // and fall through to positional snapping. Otherwise a positive velocity picks 1
                // and a negative one picks 2. A speed exactly at the threshold counts as a fling.
                if (!(abs(velocity) < density.toPx(SnapThresholds.minVelocity))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // With no fling, more than half a page of travel follows isForward. A fraction
                    // at or past the positional threshold goes the opposite way; that threshold is
                    // the smaller of its pixel value and half a page span, taken as a share of the
                    // span. Otherwise the bound with the smaller magnitude wins, and ties go to
                    // upperBound. Example: a fraction of 0.7 while scrolling forward returns
                    // upperBound.
                    val useUpper = if (abs(fractionalPart) > 0.5f) {
                        isForward
                    } else if (abs(offsetFraction) >= abs(
                            min(pagerState.density.toPx(PagerThresholds.positionalThreshold), pagerState.pageSpan() / 2.0f) /
                                pagerState.pageSpan()
                        )
                    ) {
                        !isForward
                    } else {
                        !(abs(lowerBound) < abs(upperBound))
                    }
                    if (useUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                return lowerBound
            }

            0 -> {
                val node = this.receiver as DraggableNode
                val tracker = this.captured as PointerVelocityTracker
                val change = p1 as PointerChange
                val previousChange = p2 as PointerChange
                val offset = p3 as PointOffset

                // Clears the node's pending delta before each event, whether or not the change is
                // accepted.
                node.pendingDelta = 0L
                if (node.canDrag.invoke(change) as Boolean) {
                    // The first accepted change creates the channel if it is absent and starts one
                    // collector coroutine. isListening stops later changes from launching another.
                    if (!node.isListening) {
                        if (node.eventChannel == null) {
                            node.eventChannel = composecases.ChannelKt.a(Int.MAX_VALUE, 6, null)
                        }
                        node.isListening = true
                        Launcher.launch(node.nodeScope(), null, DragEventLambda(node, null), 3)
                    }
                    // Every accepted change is recorded in the velocity tracker before its delta
                    // is queued.
                    TrackingUtils.addPointerChange(tracker, change, 0L)
                    // The delta is the previous change's position minus the supplied offset, both
                    // packed offsets, and it is offered only when a channel exists.
                    val delta = PointOffset.minus(previousChange.position, offset.packedValue)
                    val channel = node.eventChannel
                    if (channel != null) {
                        channel.offer(DragDeltaEvent(delta))
                    }
                }
                return Unit
            }

            1 -> {
                val activity = this.receiver as ElroRixBlackListActivity
                val composer = p2 as ComposerState
                val changed = p3 as Int

                // The changed flags decide whether the item body runs. When it does not run,
                // skipToGroupEnd keeps the composer's group structure intact.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val content = MenuContent.blackListText
                    val changedActivity = composer.changed(activity)
                    // The click handler is read from the composer's slot. It is rebuilt, with case
                    // 13 and the same captured value, only when the activity changed or the slot
                    // still holds the empty marker.
                    var onClick = composer.rememberedValue()
                    if (changedActivity || onClick === empty) {
                        onClick = LambdaDispatcher2(13, activity, this.captured)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenuHelper.menuItem(content, onClick as Function0<Unit>, null, false, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val activity = this.receiver as ElroRixWhiteListActivity
                val composer = p2 as ComposerState
                val changed = p3 as Int

                // Same flow as the black-list case, but with the white-list text and dispatcher
                // case 14.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val content = MenuContent.whiteListText
                    val changedActivity = composer.changed(activity)
                    var onClick = composer.rememberedValue()
                    if (changedActivity || onClick === empty) {
                        onClick = LambdaDispatcher2(14, activity, this.captured)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenuHelper.menuItem(content, onClick as Function0<Unit>, null, false, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val density = this.receiver as DensityScale
                val progress = this.captured as AnimatedValue
                val path = p1 as ShapePath
                val size = p2 as SizeValue

                val cornerSize = ProgressSizes.cornerSize
                // The radius shrinks linearly as progress rises, then the density converts it to
                // pixels. Progress 0 gives the full corner size, 0.5 gives half of it and 1 gives
                // a square corner.
                val radius = density.toPx((1 - (progress.currentValue() as Number).toFloat()) * cornerSize)
                val fillRect = composecases.RectKt.i(0L, size.packedValue)
                // Both halves of the packed corner hold the same radius, so each corner is
                // circular with equal x and y radii, and all four corners of the bounds use it.
                val corner = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)
                val cornerX = Float.fromBits((corner shr 32).toInt())
                val cornerY = Float.fromBits((corner and 0xFFFFFFFFL).toInt())
                val left = fillRect.left
                val top = fillRect.top
                val right = fillRect.right
                val bottom = fillRect.bottom
                val packedCorner = (cornerX.toRawBits().toLong() shl 32) or (cornerY.toRawBits().toLong() and 0xFFFFFFFFL)
                ShapePath.addRoundedBounds(
                    path,
                    RoundedBounds(left, top, right, bottom, packedCorner, packedCorner, packedCorner, packedCorner)
                )
                return Unit
            }

            5 -> {
                val spannable = this.receiver as Spannable
                val fontHolder = this.captured as FontResolverHolder
                val spanStyle = p1 as SpanStyleData
                val start = p2 as Int
                val end = p3 as Int

                val fontFamily = spanStyle.fontFamily
                // A missing weight falls back to the default weight. A missing style or synthesis
                // falls back to 0 or 65535, and these values go straight to the resolver.
                val fontWeight = spanStyle.fontWeight ?: FontWeightValue.DEFAULT
                val fontStyle = spanStyle.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                val resolver = fontHolder.resolver as TextLayoutResolver
                val resolved = (resolver.fontResolver as FontResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not already a ResolvedTypeface is wrapped in a tracker chained
                // to the resolver's previous tracker. That tracker replaces the previous one on
                // the resolver before its typeface is used.
                if (resolved !is ResolvedTypeface) {
                    val previous = resolver.typefaceTracker
                    val tracker = TypefaceTracker(resolved, previous)
                    resolver.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                spannable.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
                return Unit
            }

            else -> {
                val tabs = this.receiver as List<*>
                val selectedIndex = this.captured as MutableIntValue
                val rowContent = p1 as TabRowContent
                val composer = p2 as ComposerState
                val changed = p3 as Int

                tabs.forEachIndexed { index, element ->
                    val actionId = (element as Number).toInt()
                    // The movable group is keyed by index and closed by endGroup at the end of
                    // each pass. The two calls must stay paired, or the composer's group stack
                    // goes out of balance.
                    composer.startMovableGroup(465976466, index)
                    // A tab is selected when its index equals the current value of selectedIndex.
                    val selected = index == selectedIndex.currentInt()
                    val changedIndex = composer.changedInt(index)
                    var onClick = composer.rememberedValue()
                    // The click handler, which targets selectedIndex with the tab's index, is
                    // rebuilt only when the index changed or the slot was empty.
                    if (changedIndex || onClick === empty) {
                        onClick = IntLambdaDispatcher(index, selectedIndex, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    TabItems.tab(
                        rowContent,
                        selected,
                        onClick as Function0<Unit>,
                        null,
                        null,
                        false, null,
                        ComposableLambdas.rememberLambda(-1817691824, TabLabelLambda(actionId, 4), composer),
                        composer,
                        (changed and 0xe) or 0x6000000
                    )
                    composer.endGroup(false)
                }
                return Unit
            }
        }
    }
}
