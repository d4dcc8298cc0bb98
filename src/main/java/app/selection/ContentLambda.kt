package app.selection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.MutableState
import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxSize
import composecases.LayoutWeightElement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.checks.PreconditionChecks
import ui.theme.AppColors
import ui.theme.ColorPalette
import app.paragraph.DrawTransform
import app.coordinates.LayoutBounds
import elrorix.common.CheckChangeHandler
import elrorix.common.EnabledToggle
import app.focus.DrawerPanel
import app.font.FontResult
import app.font.FontStyleKey
import app.font.FontSynthesisKey
import app.font.FontWeightKey
import app.font.TextOverflowStyle
import app.font.TypefaceResolver
import app.geometry.PackedOffset
import app.graphics.ColorFilter as TintFilter
import app.hash.HashUtils
import app.ui.layout.ArrangementSpecs
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.node.ComposeNodeFactories
import app.painter.PainterResources
import app.paragraph.FontLoaderState
import jp.velberia.adblock.R
import app.support.DrawableIds
import app.runtime.ComposeEmpty
import app.runtime.ComposeHelper
import app.runtime.UiComposer
import app.ui.AlignmentsCompanion
import app.ui.ModifierMaterializer as ComposedModifierHelper
import app.ui.EmptyModifier
import app.ui3.CheckboxComposables
import app.ui3.DialogHost
import app.ui3.TextFieldHolder as TextComposables
import app.ui.lambda.AdBlockDialogs as DateUtils
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import jp.velberia.adblock.vpn.model.ElroRixPacket
import jp.velberia.adblock.vpn.model.UrlData
import java.util.Calendar

/**
 * One Function4 serves several call sites, and caseIndex picks the branch. Each branch casts
 * captured and p1..p4 to its own types, so a mismatched caseIndex fails with ClassCastException.
 * Every branch returns Unit except the last one, which returns a Typeface.
 */
class ContentLambda(
    // Object captured by the lambda; its type depends on caseIndex.
    val captured: Any?,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Casts the arguments per branch and returns Unit for cases 0 through 6. Any other caseIndex,
     * including a negative one, reaches the else branch and returns the resolved Typeface. Each
     * list branch first works out from the flags and the composer whether to emit its content or
     * call skipToGroupEnd, so a skipped pass emits nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Sentinel that rememberedValue returns for a slot holding nothing yet; branches compare
        // against it by identity, so a handler or state is created on the first pass and reused
        // afterwards.
        val emptyMarker = ComposeEmpty.EMPTY
        // Base modifier that every width, weight and spacing chain below starts from.
        val modifier = EmptyModifier.instance
        return when (caseIndex) {
            // Selection start: clamp the touch point into the layout and start a selection there
            0 -> {
                // Size and offset are both packed longs, with the horizontal part in the high 32
                // bits and the vertical part in the low 32 bits. The size halves are integers
                // converted to float, while the offset halves are raw float bits read back with
                // Float.fromBits.
                val selection = captured as RangeController
                val isInTouchMode = p1 as Boolean
                val coordinates = p2 as LayoutBounds
                val offset = p3 as PackedOffset
                val adjustment = p4 as SelectionResolver

                val size = coordinates.packedSize()
                var maxX = (size shr 32).toInt().toFloat()
                var maxY = (size and 0xffffffffL).toInt().toFloat()
                var position = offset.packed
                val x = Float.fromBits((position shr 32).toInt())
                // The point counts as inside only when both coordinates lie within 0..size with
                // the edges included, and y is only checked once x has passed.
                var inside = false
                if (0.0f <= x && x <= maxX) {
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    inside = 0.0f <= y && y <= maxY
                }
                // Clamps each axis separately into 0..size, reusing maxX and maxY to hold the
                // result. For a 200 by 100 layout and a touch at (250, -5), x exceeds maxX and
                // stays 200, and y is below zero and becomes 0, giving (200, 0). A NaN coordinate
                // fails every comparison and is copied through unchanged.
                if (!inside) {
                    if (x < 0.0f) {
                        maxX = 0.0f
                    } else if (!(x > maxX)) {
                        maxX = x
                    }
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    if (y < 0.0f) {
                        maxY = 0.0f
                    } else if (!(y > maxY)) {
                        maxY = y
                    }
                    // Repacks the clamped pair in the same shape as the incoming offset, float
                    // bits high and low, so the conversion below gets a value of the usual form.
                    position = (maxX.toRawBits().toLong() shl 32) or (maxY.toRawBits().toLong() and 0xffffffffL)
                }
                // Conversion runs after clamping, so the container position always comes from a
                // point on or inside the layout's own bounds, NaN apart.
                val containerPosition = selection.convertToContainerCoordinates(coordinates, position)
                // 9205357640488583168 (0x7fc000007fc00000) marks an unspecified offset
                if ((0x7fffffff7fffffffL and containerPosition) != 9205357640488583168L) {
                    // Touch mode and a cleared zoomLevel are set before updateSelection runs, and
                    // updateSelection receives the unspecified marker as its second offset and
                    // false as its third argument. Afterwards focus is requested on
                    // selection.core, the toolbar is hidden and refreshed, and dragStarted is set
                    // last.
                    selection.setInTouchMode(isInTouchMode)
                    selection.zoomLevel = null
                    selection.updateSelection(containerPosition, 9205357640488583168L, false, adjustment)
                    DrawerPanel.requestFocus(selection.core)
                    selection.showToolbar = false
                    selection.updateToolbar()
                    selection.dragStarted = true
                }
                Unit
            }

            // Bookmark list item: header, folder row or bookmark row depending on the index
            1 -> {
                // Rows map onto two lists through one shared offset. Index 0 is the new-folder
                // row, indices 1..folderList.size are folders at index - 1, and every later index
                // is a bookmark at index - 1 - folderList.size. With three folders, index 2 shows
                // folderList[1] and index 5 shows bookmarkList[1].
                val activity = captured as ElroRixBookmarkListActivity
                val scope = p1 as LazyItemScope
                val itemIndex = p2 as Int
                val composer = p3 as UiComposer
                val flags = p4 as Int

                // When neither bit 16 nor bit 32 is set in the incoming flags (flags and 48 is 0),
                // the composer is asked whether itemIndex changed, and 32 or 16 is added to match.
                // A caller that already set either bit is taken as is.
                val effectiveFlags = if (flags and 48 == 0) {
                    val bit = if (composer.changed(itemIndex)) 32 else 16
                    flags or bit
                } else {
                    flags
                }
                // shouldExecute receives bit 1 and whether the bits 1, 16 and 128 differ from
                // exactly 16 plus 128. Incoming flags 0 with an unchanged index become 16, and 16
                // and 145 is 16, which is not 144, so the body runs. Flags 144 give 144 and leave
                // the decision to shouldExecute with a false second argument.
                if (composer.shouldExecute(effectiveFlags and 1, effectiveFlags and 145 != 144)) {
                    if (itemIndex == 0) {
                        // Each of the three row kinds opens a replace group under its own key and
                        // closes it with endGroup(false), so the composer keeps the slots of a
                        // new-folder row, a folder row and a bookmark row apart when an index
                        // changes kind.
                        composer.startReplaceGroup(-1066137365)
                        (@Composable { activity.NewFolderRow() } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.endGroup(false)
                    } else if (itemIndex in 1..activity.folderList.size) {
                        composer.startReplaceGroup(-1066135348)
                        (@Composable { activity.FolderRow(
                            activity.folderList[itemIndex - 1] as BookmarkFolderData,
                            itemIndex - 1,
                        ) } as Function2<Any?, Any?, Any?>).invoke(
                            composer,
                            0,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1066132844)
                        (@Composable { activity.BookmarkRow(
                            activity.bookmarkList[itemIndex - 1 - activity.folderList.size]
                                as BookmarkData,
                            itemIndex - 1 - activity.folderList.size,
                        ) } as Function2<Any?, Any?, Any?>).invoke(
                            composer,
                            0,
                        )
                        composer.endGroup(false)
                    }
                } else {
                    // Skipping jumps past this item's group without emitting anything, so the row
                    // composed earlier stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Folder picker row: folder icon indented by depth, followed by the folder name
            2 -> {
                // Rows 0 and 1 are fixed entries and folders start at row 2, so folderListState is
                // read at index - 2; index 4 therefore shows folderListState[2].
                val activity = captured as ElroRixFolderListActivity
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as UiComposer
                val flags = p4 as Int

                // Same change-bit completion as the other list branches: 32 when the index changed
                // and 16 otherwise, unless the caller already set either bit.
                val effectiveFlags = if (flags and 48 == 0) {
                    val bit = if (composer.changed(index)) 32 else 16
                    flags or bit
                } else {
                    flags
                }
                if (composer.shouldExecute(effectiveFlags and 1, effectiveFlags and 145 != 144)) {
                    val centerVertically = AlignmentsCompanion.centerVertically
                    val fillMaxSize = Modifier.fillMaxSize()
                    // The click handler is rebuilt when the activity instance differs or when the
                    // flags and 112 equal exactly 32. Flags 32 rebuild it, while flags 16 keep the
                    // remembered ActivityClickAction that was built from the index, 1 and the
                    // activity.
                    val shouldRecreate = composer.changedInstance(activity) or ((effectiveFlags and 112) == 32)
                    var onClickFull = composer.rememberedValue()
                    if (shouldRecreate || onClickFull === emptyMarker) {
                        val handler = ActivityClickAction(index, 1, activity)
                        composer.updateRememberedValue(handler)
                        onClickFull = handler
                    }
                    val onClick = onClickFull as Function0<Unit>

                    val mod = androidx.compose.foundation.a_2.d(
                        fillMaxSize,
                        null,
                        onClick,
                        15,
                    )
                    val rowPolicy = RowPolicies.rowPolicy(ArrangementSpecs.start, centerVertically, composer, 48)
                    // Long.hashCode folds the 64-bit compound key hash into an int. Below, that
                    // int is compared with the remembered value, so the node's key hash is only
                    // written on insertion or when it changes.
                    val keyVal = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val keyVal2 = composer.currentLocalMap()
                    val mod2 = ComposedModifierHelper.materialize(composer, mod)

                    val constructor = ComposeNodeFactories.constructor

                    // Opens a reusable layout node. It is created from the factory when the
                    // composer is inserting new content and reused from the existing slot
                    // otherwise, and it stays open until endGroup(true) after the icon and text
                    // are emitted.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    // The measure policy, composition locals, key hash and modifier are written to
                    // the current node in this order before any child is emitted.
                    ComposeHelper.setNodeValue(composer, rowPolicy, ComposeNodeFactories.setMeasurePolicy)
                    ComposeHelper.setNodeValue(composer, keyVal2, ComposeNodeFactories.setLocalMap)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyVal) {
                        HashUtils.applyCompositeKeyHash(keyVal, composer, keyVal, setKeyHash)
                    }
                    ComposeHelper.setNodeValue(composer, mod2, ComposeNodeFactories.setModifier)

                    // Row 0 uses folder_add and row 1 uses icon_folder. A folder row uses
                    // folder_selected only when its non-null id equals activity.folderId; a null
                    // id or any other id falls back to icon_folder.
                    val iconRes = if (index != 0) {
                        if (index != 1) {
                            val callTime = activity.folderId
                            val folderId = (activity.folderListState[index - 2] as BookmarkFolderData).getId()
                            if (folderId == null || callTime != folderId) {
                                DrawableIds.icon_folder
                            } else {
                                R.drawable.folder_selected
                            }
                        } else {
                            DrawableIds.icon_folder
                        }
                    } else {
                        DrawableIds.folder_add
                    }

                    // Depth-dependent leading padding
                    val padStart = if (index != 0 && index != 1) {
                        // Rows 0 and 1 use 16. A folder row uses 56 when getParent returns null
                        // and 96 otherwise, so a folder at index 2 whose folderListState[0] has a
                        // parent starts at 96.
                        val calcDepth = (activity.folderListState[index - 2] as BookmarkFolderData).getParent()
                        if (calcDepth == null) 56 else 96
                    } else {
                        16
                    }

                    val bandedPainter = PainterResources.load(iconRes, composer)
                    val a2 = AppColors.scheme.iconTint
                    val filterVal = TintFilter(5, a2)

                    val paddedMod = androidx.compose.foundation.layout.b_2.m(
                        modifier,
                        padStart.toFloat(), 16f, 16f, 16f,
                    )

                    // Text label
                    val label: String = when {
                        // The label follows the same offsets as the icon: two fixed strings for
                        // rows 0 and 1, then getName of folderListState[index - 2] for every
                        // folder row.
                        index == 0 -> activity.getString(R.string.browser_folder_new)
                        index == 1 -> activity.getString(R.string.bookmark_folder_default)
                        else -> (activity.folderListState[index - 2] as BookmarkFolderData).getName()
                    }

                    composecases.ImageKt.a(
                        bandedPainter,
                        null,
                        paddedMod,
                        null,
                        0f,
                        filterVal,
                        composer,
                        48,
                        56,
                    )
                    TextComposables.text(
                        label,
                        null,
                        AppColors.scheme.textColor,
                        16.sp,
                        null,
                        0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122,
                    )

                    // Closes the reusable node opened above. endGroup(true) pairs with
                    // startReusableNode, while the replace groups in the other branches close with
                    // false.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Block list row: optional checkbox in edit mode, the URL and an enable switch
            3 -> {
                // Each entry is a column node that holds a row node and a divider, and the row
                // carries an optional checkbox, the URL and a switch. urlList is indexed directly
                // by itemIndex with no header offset.
                val activity = captured as ElroRixBlackListActivity
                val scope = p1 as LazyItemScope
                val itemIndex = p2 as Int
                val composer = p3 as UiComposer
                val flags = p4 as Int

                // Same change-bit completion on itemIndex as the other list branches, followed by
                // the same run-or-skip test.
                val effectiveFlags = if (flags and 48 == 0) {
                    val bit = if (composer.changed(itemIndex)) 32 else 16
                    flags or bit
                } else {
                    flags
                }
                if (!composer.shouldExecute(effectiveFlags and 1, effectiveFlags and 145 != 144)) {
                    composer.skipToGroupEnd()
                } else {
                    val item = activity.urlList[itemIndex] as UrlData

                    // ── Column (row + divider) ─────────────────────────────────
                    val columnMod = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(
                        ArrangementSpecs.top,
                        AlignmentsCompanion.start,
                        composer,
                        0,
                    )
                    val columnKey = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocals = composer.currentLocalMap()
                    val columnM = ComposedModifierHelper.materialize(composer, columnMod)

                    val nodeFactory = ComposeNodeFactories.constructor

                    // Outer column node. Its factory and its setters for policy, locals, key hash
                    // and modifier are fetched once here and reused for the nested row node.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setPolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposeHelper.setNodeValue(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeNodeFactories.setLocalMap
                    ComposeHelper.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        HashUtils.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposeHelper.setNodeValue(composer, columnM, setModifier)

                    // ── Clickable row (item) ───────────────────────────────────
                    val rowMod = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)

                    // The row's click handler is a LambdaDispatcher2 built from 12, the activity
                    // and the item. It is rebuilt whenever either instance changes, and an
                    // unchanged pair reuses the remembered one.
                    val shouldUpdate =
                        composer.changedInstance(activity) or composer.changedInstance(item)
                    var clickHandlerFull = composer.rememberedValue()
                    if (shouldUpdate || clickHandlerFull === emptyMarker) {
                        clickHandlerFull = LambdaDispatcher2(12, activity, item)
                        composer.updateRememberedValue(clickHandlerFull)
                    }
                    val onClick = clickHandlerFull as Function0<Unit>

                    val rowFinalMod = androidx.compose.foundation.a_2.d(
                        rowMod,
                        null,
                        onClick,
                        15,
                    )
                    val rowPolicy = RowPolicies.rowPolicy(
                        ArrangementSpecs.start,
                        AlignmentsCompanion.centerVertically,
                        composer,
                        48,
                    )
                    val rowKey = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val rowLocals = composer.currentLocalMap()
                    val rowM = ComposedModifierHelper.materialize(composer, rowFinalMod)

                    // Second reusable node, nested inside the column. It is closed first, before
                    // the divider is emitted and the column is closed.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelper.setNodeValue(composer, rowPolicy, setPolicy)
                    ComposeHelper.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        HashUtils.applyCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
                    }
                    ComposeHelper.setNodeValue(composer, rowM, setModifier)

                    // ── Checkbox (edit mode only) ──────────────────────────────
                    if (activity.selectionMode.value as Boolean) {
                        // Both outcomes open a replace group under different keys and share the
                        // single endGroup(false) after the if, which keeps the group count
                        // balanced whether or not the checkbox appears.
                        composer.startReplaceGroup(871770727)
                        // The checked state is seeded from item.isChecked only when its slot is
                        // empty. On later passes the remembered state is kept, and changes go
                        // through the CheckChangeHandler, which receives the item, the activity
                        // and that state.
                        var checkedHolder = composer.rememberedValue()
                        if (checkedHolder === emptyMarker) {
                            checkedHolder = ComposeHelper.mutableStateOf(item.isChecked)
                            composer.updateRememberedValue(checkedHolder)
                        }
                        val checkedState = checkedHolder as MutableState<Any?>
                        val noPadding = 0f
                        val checkboxMod = androidx.compose.foundation.layout.b_2.m(
                            modifier, 16f, noPadding, noPadding, noPadding,
                        )
                        val isChecked = checkedState.value as Boolean
                        // The change handler is rebuilt when either the item or the activity
                        // instance changes, so it always refers to the current pair.
                        val checkStale = composer.changedInstance(item) or composer.changedInstance(activity)
                        var onCheckedChange = composer.rememberedValue()
                        if (checkStale || onCheckedChange === emptyMarker) {
                            onCheckedChange = CheckChangeHandler(item, activity, checkedState, 8)
                            composer.updateRememberedValue(onCheckedChange)
                        }
                        CheckboxComposables.checkbox(
                            isChecked,
                            onCheckedChange as Function1<Boolean, Unit>,
                            checkboxMod,
                            false,
                            null,
                            composer,
                            384,
                            56,
                        )
                    } else {
                        composer.startReplaceGroup(864839406)
                    }
                    composer.endGroup(false)

                    // ── URL text (weighted to fill row) ────────────────────────
                    val url: String = item.url
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.fail("invalid weight; must be greater than zero")
                    }
                    // The weighted element with weight 1.0 lets the URL take the row width that
                    // the checkbox and the switch leave over.
                    val domainTextMod = LayoutWeightElement(1.0f, true)
                    val domainPadded = androidx.compose.foundation.layout.b_2.k(
                        domainTextMod, 16f, 8f,
                    )

                    TextComposables.text(
                        url,
                        domainPadded,
                        AppColors.scheme.textColor,
                        14.sp,
                        null,
                        0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120,
                    )

                    // ── Enable switch ──────────────────────────────────────────
                    var toggleHolder = composer.rememberedValue()
                    // The switch position is remembered once from item.enabled. EnabledToggle
                    // receives the item and that state and is rebuilt only when the item instance
                    // changes, because the remembered state object stays the same.
                    if (toggleHolder === emptyMarker) {
                        toggleHolder = ComposeHelper.mutableStateOf(item.enabled)
                        composer.updateRememberedValue(toggleHolder)
                    }
                    val toggleState = toggleHolder as MutableState<Any?>
                    val toggleMod = androidx.compose.foundation.layout.b_2.m(
                        modifier, 0f, 8f, 16f, 8f,
                    )
                    // Switch colours come from the scheme's switchTint through the composer, so
                    // they follow the current scheme.
                    val colors = DialogHost.switchColors(AppColors.scheme.switchTint, composer)
                    val isEnabled = toggleState.value as Boolean

                    val switchStale = composer.changedInstance(item)
                    var switchHandler = composer.rememberedValue()
                    if (switchStale || switchHandler === emptyMarker) {
                        switchHandler = EnabledToggle(item, toggleState, 0)
                        composer.updateRememberedValue(switchHandler)
                    }
                    val onChange = switchHandler as Function1<Boolean, Unit>

                    androidx.compose.material3.a_2.a(
                        isEnabled,
                        onChange,
                        toggleMod,
                        null,
                        false,
                        colors,
                        composer,
                        384,
                        88,
                    )

                    // Close row
                    composer.endGroup(true)

                    // Divider
                    DialogHost.divider(
                        null, 0.0f, ColorPalette.divider, composer, 384, 3,
                    )

                    // Close outer column
                    composer.endGroup(true)
                }
                Unit
            }

            // Onboarding pager page
            4 -> {
                // Pages 0 to 2 each render a different activity composable inside their own
                // replace group. Any other page opens and closes an empty group, so every page
                // produces a group of the same shape.
                val activity = captured as ElroRixGuideActivity
                val pagerState = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as UiComposer
                val pageFlags = p4 as Int?

                when (page) {
                    0 -> {
                        composer.startReplaceGroup(-373539296)
                        (@Composable { activity.renderGuidePageOne() } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.endGroup(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-373538080)
                        (@Composable { activity.renderGuidePageTwo() } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.endGroup(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(-373536864)
                        (@Composable { activity.renderSerialSection() } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(1297132270)
                        composer.endGroup(false)
                    }
                }
                Unit
            }

            // Blocking history item: date header on day change, then domain and time
            5 -> {
                // listState is taken once and indexed both for the current item and, in the header
                // check, for the previous one.
                val activity = captured as ElroRixHistoryListActivity
                val historyItems = activity.listState
                val scope = p1 as LazyItemScope
                val itemIndex = p2 as Int
                val composer = p3 as UiComposer
                val flags = p4 as Int

                // Same change-bit completion and run-or-skip test as the other list branches.
                val effectiveFlags = if (flags and 48 == 0) {
                    val bit = if (composer.changed(itemIndex)) 32 else 16
                    flags or bit
                } else {
                    flags
                }
                if (composer.shouldExecute(effectiveFlags and 1, effectiveFlags and 145 != 144)) {
                    val wrapper = historyItems
                    val item = wrapper[itemIndex] as ElroRixPacket

                    // ── Full-width column ──────────────────────────────────────
                    val fillMod = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(
                        ArrangementSpecs.top,
                        AlignmentsCompanion.start,
                        composer,
                        0,
                    )
                    val columnKey = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocals = composer.currentLocalMap()
                    val columnM = ComposedModifierHelper.materialize(composer, fillMod)

                    val nodeFactory = ComposeNodeFactories.constructor

                    // Outer column node for one history entry. It holds the optional header, the
                    // info row and the divider, and it closes last.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setPolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposeHelper.setNodeValue(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeNodeFactories.setLocalMap
                    ComposeHelper.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        HashUtils.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposeHelper.setNodeValue(composer, columnM, setModifier)

                    // ── Date header (only when the day differs from the previous item) ──
                    val sameDayAsPrevious = itemIndex != 0 && DateUtils.isSameDay(
                        (wrapper[itemIndex] as ElroRixPacket).getTimestamp(),
                        (wrapper[itemIndex - 1] as ElroRixPacket).getTimestamp(),
                    )
                    // The header is skipped only for a non-first item that falls on the same day
                    // as the entry before it. Index 0 always shows a header, and the &&
                    // short-circuit keeps index -1 from ever being read.
                    if (sameDayAsPrevious) {
                        composer.startReplaceGroup(1408470666)
                    } else {
                        composer.startReplaceGroup(1412184063)
                        // Calendar field 1 is YEAR, field 2 is MONTH counted from 0, and field 5
                        // is DAY_OF_MONTH. A timestamp in March therefore gives 2 from get(2) and
                        // 3 for args[1] in the youtube_date format.
                        val timestamp = item.getTimestamp()
                        val args = arrayOfNulls<Any>(3)
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(timestamp)
                        val label = R.string.youtube_date
                        args[0] = calendar.get(1)
                        args[1] = calendar.get(2) + 1
                        args[2] = calendar.get(5)
                        val textVal: String = activity.getString(label, *args)

                        TextComposables.text(
                            textVal,
                            androidx.compose.foundation.layout.b_2.m(
                                modifier,
                                8f, 8f, 8f, 0f,
                            ),
                            AppColors.scheme.textColor,
                            12.sp,
                            TextOverflowStyle.headerWeight,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597488, 0, 262056,
                        )
                    }
                    // Closes whichever of the two header groups was opened above.
                    composer.endGroup(false)

                    // ── Item info row ──────────────────────────────────────────
                    val infoMod = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val infoPolicy = RowPolicies.rowPolicy(
                        ArrangementSpecs.start,
                        AlignmentsCompanion.centerVertically,
                        composer,
                        48,
                    )
                    val infoKey = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val infoLocals = composer.currentLocalMap()
                    val infoM = ComposedModifierHelper.materialize(composer, infoMod)

                    // Info row node, nested in the column and built with the same factory and
                    // setters as the column.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelper.setNodeValue(composer, infoPolicy, setPolicy)
                    ComposeHelper.setNodeValue(composer, infoLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != infoKey) {
                        HashUtils.applyCompositeKeyHash(infoKey, composer, infoKey, setKeyHash)
                    }
                    ComposeHelper.setNodeValue(composer, infoM, setModifier)

                    // ── Domain name (weighted) ─────────────────────────────────
                    val domain: String = item.getDomain()
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.fail("invalid weight; must be greater than zero")
                    }
                    val domainMod = LayoutWeightElement(1.0f, true)
                    TextComposables.text(
                        domain,
                        androidx.compose.foundation.layout.b_2.j(domainMod, 8f),
                        AppColors.scheme.textColor,
                        14.sp,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120,
                    )

                    // ── Time label ─────────────────────────────────────────────
                    val timeCalendar = Calendar.getInstance()
                    // The time label is formatted with the activity's timeFormat from a fresh
                    // Calendar set to the same timestamp as the header.
                    timeCalendar.setTimeInMillis(item.getTimestamp())
                    val timeLabel: String = activity.timeFormat.format(timeCalendar.getTime())
                    val timestampMod = androidx.compose.foundation.layout.b_2.m(
                        modifier,
                        0f, 0f, 8f, 0f,
                    )

                    TextComposables.text(
                        timeLabel,
                        timestampMod,
                        AppColors.scheme.textColor,
                        12.sp,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120,
                    )

                    // Close info row
                    composer.endGroup(true)

                    // Divider
                    DialogHost.divider(
                        null, 0.0f, ColorPalette.divider, composer, 384, 3,
                    )

                    // Close outer column
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // YouTube guide pager page
            6 -> {
                // The guide page is rendered directly with no skip check. The flags passed on are
                // the caller's flags shifted right by 3 and masked with 0xe, so 112 becomes 14 and
                // 16 becomes 2.
                val youtubeActivity = captured as ElroRixYoutubeGuideActivity
                val carousel = p1 as PagerScope
                val page_index = p2 as Int
                val composer = p3 as UiComposer
                val resolved_i = p4 as Int

                (@Composable { youtubeActivity.guidePage(page_index) } as Function2<Any?, Any?, Any?>).invoke(composer, resolved_i shr 3 and 0xe)
                Unit
            }

            // Typeface resolution: results that may still change are kept in a chain for later checks
            else -> {
                // The weight key may be null, while style and synthesis are unwrapped through
                // value from their key objects before resolve is called on the state's
                // fontResolver.
                val result = captured as FontLoaderState
                val weightKey = p1 as FontWeightKey?
                val styleKey = p2 as TextOverflowStyle
                val styleVal = p3 as FontStyleKey
                val synVal = p4 as FontSynthesisKey
                val _styleOpt = styleVal
                val _synOpt = synVal
                val _style = _styleOpt.value
                val _synth = _synOpt.value
                val resultFactory = result.fontResolver as TypefaceResolver
                val resolved = resultFactory.resolve(weightKey, styleKey, _style, _synth)

                // A FontResult is returned as its wrapped Typeface and leaves typefaceChain
                // unchanged. Any other result is wrapped in a DrawTransform that links to the
                // current chain head and becomes the new head, and its typefaceValue is returned,
                // so each such call adds one entry to the chain.
                if (resolved !is FontResult) {
                    val prevState = DrawTransform(resolved, result.typefaceChain)
                    result.typefaceChain = prevState
                    prevState.typefaceValue as Typeface
                } else {
                    val value = resolved.value as Typeface
                    value
                }
            }
        }
    }
}
