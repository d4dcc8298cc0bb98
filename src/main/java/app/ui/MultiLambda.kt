/*
 * Gathers many small callbacks behind one two-argument function type: caseId picks which body
 * runs, and first, second and third hold the values that body captured. Code that builds an
 * instance later calls invoke with two arguments whose meaning depends on the case. They can be
 * two anchor positions, a drag change and delta, a scroll delta, a composer and changed flags, a
 * measure scope and constraints, or a lifecycle event. Bodies that compose UI keep their click and
 * layout callbacks in the composer's remembered slots, so the same instance is reused until its
 * inputs change.
 */
package app.ui

import android.content.Context
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import app.selection.IndexedCallback
import app.selection.TextLayoutState
import a2.Offset
import al.CoroutineBuilders
import al.CoroutineScopeHolder
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.scroll.DragDelta
import app.scroll.DragNode
import app.scroll.IndexedAction
import app.scroll.ScrollableNodeHelper
import app.scroll.ScrollingScope
import app.ui.lambda.AdBlockDialogs
import dk.Callback
import e1.AnimateOffsetTask
import app.spans.AnnotatedTextHolder
import app.ui3.Buttons
import app.ui3.ComposeTarget
import app.ui3.DividerLayoutLambda
import app.ui3.SliderRange
import app.ui3.TabDefaults
import g6.ConnectionEvent
import app.ui.layout.IndexedBuilder
import i1.ComposeEmpty
import i1.ComposeHelper
import i1.Composer
import logging.TrackerSupport
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlin.collections.getValue
import kotlin.jvm.internal.Ref.FloatRef as f0_2
import kotlin.jvm.internal.Ref.IntRef as g0_2
import kotlin.jvm.internal.Ref.LongRef as h0_2
import kotlin.math.max
import kotlin.math.min
import kotlin.text.replace
import l2.NavHosts
import tvactions.ActivityAction
import tvactions.TokenCheckTask
import n2.IntSizeHolder
import nj.TvDialogState
import nj.TvDialogs
import o2.VelocityTracker
import app.coroutine.TextComposables
import q1.ComposableLambda
import q3.Density
import q3.DpValue
import q3.SizeConstraints
import qk.ComposeFunction3
import r1.ItemDecoration
import r2.LayoutHelpers
import r2.LayoutScope
import r2.Measurable
import jp.velberia.adblock.R
import t2.MeasureHelper
import u1.FillModifier
import z.AnimatedValue

/**
 * Every captured value and argument is cast to the type its case expects. A mismatched value
 * therefore fails with a ClassCastException only when invoke runs, not when the instance is built.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is dropped; only the Callback, stored as third, and caseId are kept.
     */
    constructor(first: Any?, second: Any?, third: Callback, flags: Int, caseId: Int) :
        this(first, second, third, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseId) {
            // Case 0 is the threshold function that SwipeAnimationLambda stores in a SwipeState.
            // It asks thresholds for the FixedThreshold between the states anchored at from and
            // to, converts its offset to pixels and steps that far from from toward to. With from
            // 0, to 300 and an offset of 56 dp at density 2 it returns 112. When from equals to,
            // signum is 0 and from comes back unchanged.
            0 -> run {
                val thresholds = second as Function2<Any?, Any?, Any?>
                val density = third as Density
                val from = p1 as Float
                val to = p2 as Float
                val anchors = first as Map<*, *>
                // getValue throws NoSuchElementException if from or to is not a key of anchors.
                // The result of thresholds must be a FixedThreshold or the cast fails.
                val thresholdPx = density.toPx(
                    (thresholds.invoke((anchors as Map<Any?, Any?>).getValue(from), anchors.getValue(to)) as FixedThreshold).offset
                )
                Math.signum(to - from) * thresholdPx + from
            }
            // Case 1 handles one drag event: it keeps the node's dragOffset in step with the
            // node's own movement in the root, records velocity and forwards the delta.
            1 -> run {
                val node = first as DragNode
                val lastPosition = second as h0_2
                val tracker = third as VelocityTracker
                val change = p1 as IntSizeHolder
                val delta = p2 as Offset
                // The node's origin in root coordinates is compared with the one saved by the
                // previous event. If the node itself moved, say from x 100 to x 130, then 30 is
                // added to dragOffset.
                val position = MeasureHelper.requireCoordinates(node).localToRoot(0L)
                if (!Offset.isEqual(position, lastPosition.element)) {
                    val moved = Offset.minus(position, lastPosition.element)
                    node.dragOffset = Offset.plus(node.dragOffset, moved)
                }
                // lastPosition is a Ref shared across calls, so this write is what the next event
                // compares against.
                lastPosition.element = position
                // Velocity is sampled with the corrected dragOffset, not the raw delta.
                TrackerSupport.track(tracker, change, node.dragOffset)
                // Nothing is sent when eventChannel is null; offer does not suspend, and its
                // boolean result is ignored.
                node.eventChannel?.offer(DragDelta(delta.packedValue))
                Unit
            }
            // Case 2 dispatches a scroll delta to the parent scroll logic and adds what the parent
            // consumed to scrollValue, a Ref shared across calls.
            2 -> run {
                val scrollValue = first as f0_2
                val normalCurrentValue = second as ScrollableNodeHelper
                val parentCurrentValue = third as ScrollingScope
                val delta = p1 as Float
                // Only the part not yet recorded is dispatched. With delta 10 and 4 already in
                // scrollValue, 6 is turned into an offset on the scroll axis and passed through
                // invertOffset.
                val normalConsumedDelta = normalCurrentValue.invertOffset(
                    normalCurrentValue.toOffset(delta - scrollValue.element)
                )
                val nestedScrollLogic = parentCurrentValue.scrollLogic
                // The parent's consumed offset is reduced back to a single-axis float before it is
                // added to the running total.
                val parentConsumed = normalCurrentValue.axisValue(
                    normalCurrentValue.singleAxisOffset(
                        nestedScrollLogic.dispatchScroll(nestedScrollLogic.nestedScrollScope, normalConsumedDelta, 1)
                    )
                )
                // p2 is not used in this case.
                scrollValue.element += parentConsumed
                Unit
            }
            // Case 3 draws a text button whose click handler is an IndexedAction built over
            // onSelect, onDismiss and state.
            3 -> run {
                val onSelect = first as Function1<*, *>
                val onDismiss = second as Function0<*>
                val state = third as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bits of changed, checked by the composer, decide whether this body runs.
                // When it is skipped, skipToGroupEnd keeps the composer's position in its slots
                // consistent.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(onSelect) or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt only when onSelect or onDismiss changed, or when the
                    // slot still holds ComposeEmpty.marker. Otherwise the same instance is reused,
                    // so the button sees a stable lambda.
                    if (invalid || onClick === ComposeEmpty.marker) {
                        onClick = IndexedAction(onSelect, onDismiss, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        AdBlockDialogs.buttonLabel, composer, 805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 4 renders FileNameDialog with first as its String argument, second as the
            // no-argument callback and third as the callback taking a String. p2 is ignored, and
            // fresh flags come from updateChangedFlags.
            4 -> run {
                (@Composable { AdBlockDialogs.FileNameDialog(
                    first as String,
                    second as () -> Unit,
                    third as (String) -> Unit,
                ) } as Function2<Any?, Any?, Any?>).invoke(p1 as Composer,
                    ComposeHelper.updateChangedFlags(1)
                )
                Unit
            }
            // Case 5 shows LoadingDialog for text. Its Function1 argument is an IndexedCallback
            // over text, prompt and onResult, rebuilt whenever any of the three changes.
            5 -> run {
                val text = first as AnnotatedTextHolder
                val prompt = second as String
                val onResult = third as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(text) or composer.changed(prompt) or composer.changed(onResult)
                    var onTextLayout = composer.rememberedValue()
                    if (invalid || onTextLayout === ComposeEmpty.marker) {
                        onTextLayout = IndexedCallback(text, prompt, onResult, 5)
                        composer.updateRememberedValue(onTextLayout)
                    }
                    TextComposables.LoadingDialog(
                        text, null, null, false, 0, 0, null,
                        onTextLayout as Function1<*, *>, composer, 0, 126
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 6 is a measure policy for a row of equal-width tabs. It subcomposes the tabs,
            // gives each the same width and the tallest intrinsic height, computes each tab's
            // indicator range and hands the layout to DividerLayoutLambda.
            6 -> run {
                val measurable = first as ComposableLambda
                val content = second as Function2<*, *, *>
                val colors = third as ComposeFunction3
                val scope = p1 as LayoutScope
                val msc = p2 as SizeConstraints
                val tabW = SizeConstraints.maxWidth(msc.value)

                val tabs = scope.subcompose(ComposeTarget.Tabs, measurable)
                val tabCount = tabs.size
                val tabIntrinsicW = g0_2()
                // With no tabs the width stays 0 instead of dividing by zero. With maxWidth 1080
                // and 3 tabs, each tab is 360 px wide.
                if (tabCount > 0) {
                    tabIntrinsicW.element = tabW / tabCount
                }
                // The row height is the largest max intrinsic height of any tab at the shared
                // width, and every tab is then measured to exactly that width and height. An empty
                // list gives 0.
                val tabIntrinsicH = tabs.fold(0) { acc, tab ->
                    max((tab as Measurable).maxIntrinsicHeight(tabIntrinsicW.element), acc)
                }
                val tabPlaceable = tabs.mapTo(ArrayList<Any?>(tabs.size)) {
                    val width = tabIntrinsicW.element
                    (it as Measurable).measure(SizeConstraints.create(width, width, tabIntrinsicH, tabIntrinsicH))
                }
                // Each SliderRange holds the tab's left edge and width in dp plus an indicator
                // width. That width is the tab's text width, capped at the tab width, minus
                // padding on both sides, and never under 24 dp. At density 3, tab 2 of 360 px tabs
                // starts at 240 dp and is 120 dp wide.
                val tabBounds = tabs.mapIndexedTo(ArrayList<SliderRange>(tabCount)) { i, tab ->
                    val textW = min((tab as Measurable).minIntrinsicWidth(tabIntrinsicH), tabIntrinsicW.element)
                    val indW = DpValue(scope.toDp(textW) - TabDefaults.horizontalPadding * 2)
                    val indWCoerced = if (indW < DpValue(24f)) DpValue(24f) else indW
                    SliderRange(scope.toDp(tabIntrinsicW.element) * i, scope.toDp(tabIntrinsicW.element), indWCoerced.value)
                }

                // The layout is tabW by the row height. Placing the tabs, content and indicator is
                // left to DividerLayoutLambda, which receives every measured value.
                LayoutHelpers.layout(
                    scope, tabW, tabIntrinsicH,
                    DividerLayoutLambda(tabPlaceable, scope, content, tabIntrinsicW, msc, tabIntrinsicH, colors, tabBounds, tabW)
                )
            }
            // Case 7 forwards its three captured values and the composer to another composable,
            // with flags from updateChangedFlags in place of p2.
            7 -> run {
                composecases.ComposableKt.c(
                    first as ConnectionEvent,
                    second as ItemDecoration,
                    third as ComposableLambda,
                    p1 as Composer,
                    ComposeHelper.updateChangedFlags(385)
                )
                Unit
            }
            // Case 8 launches AnimateOffsetTask in scrollState with p1 as the target float for
            // offsetY. It returns at once without waiting for the task, and p2 is unused.
            8 -> run {
                val scrollState = first as CoroutineScopeHolder
                val offsetY = second as AnimatedValue
                val contentRow = third as ConnectionEvent
                CoroutineBuilders.launch(scrollState, null, AnimateOffsetTask(p1 as Float, offsetY, contentRow, null), 3)
                Unit
            }
            // Case 9 composes the TV main screen in order: the navigation host, a status dialog, a
            // notice dialog, an optional download dialog and optional extra content from the
            // activity.
            9 -> run {
                val navController = first as NavHostController
                val startRoute = second as String
                val activity = third as TVMainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changedInstance(activity) or composer.changedInstance(navController)
                    // Remembered values are read from consecutive slots, so the order of the
                    // rememberedValue calls in this body must stay the same on every composition.
                    // The builder is rebuilt when activity or navController is a different
                    // instance.
                    var builder = composer.rememberedValue()
                    if (invalid || builder === ComposeEmpty.marker) {
                        builder = IndexedBuilder(11, activity, navController)
                        composer.updateRememberedValue(builder)
                    }
                    NavHosts.NavHost(
                        navController, startRoute, null, null, null, null, null, null,
                        builder as Function1<*, *>, composer, 0, 1020
                    )
                    (@Composable { TvDialogs.StatusDialog(
                        TvDialogState.dialogVisible.value as Boolean ||
                            TvDialogState.loginStatus(activity) == 1 ||
                            TvDialogState.loginStatus(activity) == 2,
                    ) } as Function2<Any?, Any?, Any?>).invoke(composer, 0
                    )
                    val noticeState = TvDialogState.noticeText
                    // A null or empty notice keeps the message dialog hidden; the same text is
                    // passed on for display.
                    val hasNotice = !TextUtils.isEmpty(noticeState.value as String?)
                    val notice = noticeState.value as String?
                    val changedActivity = composer.changedInstance(activity)
                    var onNoticeClose = composer.rememberedValue()
                    if (changedActivity || onNoticeClose === ComposeEmpty.marker) {
                        onNoticeClose = ActivityAction(activity, 2)
                        composer.updateRememberedValue(onNoticeClose)
                    }
                    (@Composable { TvDialogs.MessageDialog(hasNotice, null, notice, 0, onNoticeClose as () -> Unit) } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // Each conditional region opens a replaceable group, with a different key on
                    // each side, and both paths close it with endReplaceableGroup. This keeps the
                    // composer's groups lined up whichever branch runs.
                    val updateState = TvDialogState.updateMessage
                    if (!TextUtils.isEmpty(updateState.value as String?)) {
                        composer.startReplaceableGroup(369802674)
                        // Every %s in the update message is replaced with a fixed literal before
                        // display.
                        val message = (updateState.value as String).replace("%s", "1.12.6.elrorix")
                        val buttonText = R.string.button_download
                        val changedForDownload = composer.changedInstance(activity)
                        var onDownload = composer.rememberedValue()
                        if (changedForDownload || onDownload === ComposeEmpty.marker) {
                            onDownload = ActivityAction(activity, 3)
                            composer.updateRememberedValue(onDownload)
                        }
                        // Download and cancel use separate remembered ActivityAction instances
                        // with indexes 3 and 4, each rebuilt when activity changes.
                        val downloadAction = onDownload as Function0<*>
                        val changedForCancel = composer.changedInstance(activity)
                        var onCancel = composer.rememberedValue()
                        if (changedForCancel || onCancel === ComposeEmpty.marker) {
                            onCancel = ActivityAction(activity, 4)
                            composer.updateRememberedValue(onCancel)
                        }
                        (@Composable { TvDialogs.DownloadDialog(
                            null, message, buttonText, downloadAction as () -> Unit, onCancel as () -> Unit,
                        ) } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        composer.startReplaceableGroup(364581654)
                    }
                    composer.endReplaceableGroup(false)
                    // Extra content from the activity is composed only while showExtra is true,
                    // inside its own group.
                    if (TvDialogState.showExtra.value as Boolean) {
                        composer.startReplaceableGroup(370344182)
                        (@Composable { activity.renderContent() } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        composer.startReplaceableGroup(364581654)
                    }
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> run {
                TextComposables.TextLayoutBox(
                    first as FillModifier,
                    second as TextLayoutState,
                    third as ComposableLambda,
                    p1 as Composer,
                    ComposeHelper.updateChangedFlags(385)
                )
                Unit
            }
            else -> run {
                // Any caseId other than 0 to 10 is a lifecycle observer. p1 is ignored, ON_CREATE
                // may start a token check, ON_DESTROY frees the held bitmap, and other events do
                // nothing.
                val activity = first as TVMainActivity
                val scope = second as CoroutineScopeHolder
                val loadingStatusHolder = third as MutableState<Any?>
                val event = p2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The token is read from the private block_sp preferences under tv_token, with
                    // an empty string as the default.
                    val token = activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                        .getString("tv_token", "")
                    if (!TextUtils.isEmpty(token)) {
                        // The check is launched only when a token is present and tokenChecked is
                        // false. Once tokenChecked is true, later ON_CREATE events launch nothing.
                        if (!(TvDialogState.tokenChecked.value as Boolean)) {
                            CoroutineBuilders.launch(scope, null, TokenCheckTask(activity, token, null), 3)
                        }
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The bitmap is recycled only if it is present and not already recycled. The
                    // holder is then set to null so it no longer refers to the bitmap.
                    val bitmap = loadingStatusHolder.value as Bitmap?
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    loadingStatusHolder.value = null
                }
                Unit
            }
        }
}
