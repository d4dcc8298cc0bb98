/*
 * Builds a bottom sheet body by driving the Composer directly. It emits a bold title, then a
 * padded column node with one row per option, and each row pairs a radio button with a clickable
 * label. The graph branch emits six rows tied to period and historySelectIds, and the main branch
 * emits five rows tied to selectedTab and MainTabs.titleRes. Click handlers live in composer slots
 * and are rebuilt only when the activity, index, scope or sheetState changes. Every start call is
 * closed by an end call in reverse order.
 */
package valmeto

import adnonmain.MainTabSelectAction
import adnontabs.MainTabs
import androidx.activity.ComponentActivity
import composeutil.NodeKeyHelper
import functional.TernaryFunction
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.RadioButtons
import app.ui3.SheetState
import material.TextComposables
import modifier.Alignments
import modifier.ModifierMaterializer
import modifier.Modifiers
import resourceloader.StringLoader
import jp.velberia.adblock.R
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableStateHolder
import runtime.NodeUpdater
import scope.CoroutineScopeHolder
import textstyle.FontWeights
import uinode.NodeSetters

// Bottom sheet content listing the selectable tabs.
// mode 0 serves ElroRixGraphActivity, any other mode ElroRixMainActivity.
class SheetContentLambda(
    @JvmField val activity: ComponentActivity,
    @JvmField val scope: CoroutineScopeHolder,
    @JvmField val sheetState: SheetState,
    @JvmField val navigator: MutableStateHolder,
    @JvmField val mode: Int,
) : TernaryFunction {
    /**
     * p1 is unused in both branches, while p2 must be the Composer and p3 the Int flags, or the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // rememberedValue results are compared by identity with this value to tell that a slot
        // holds no click handler yet.
        val empty = ComposerConstants.empty
        val base = Modifiers.base
        when (mode) {
            0 -> {
                // The cast ties mode 0 to ElroRixGraphActivity, so pairing mode 0 with any other
                // activity throws ClassCastException here.
                val graphActivity = activity as ElroRixGraphActivity
                val composer = p2 as Composer
                val flags = p3 as Int
                ElroRixGraphActivity.stability
                // With flags 16 the second argument is false because (16 and 0x11) == 16, while
                // flags 0 or 17 make it true.
                if (composer.skipping(flags and 1, (flags and 0x11) != 16)) {
                    val title = StringLoader.load(R.string.tab_change, composer)
                    val titleSize = com.bumptech.glide.f_2.R(18)
                    val titleWeight = FontWeights.bold
                    TextComposables.text(title, androidx.compose.foundation.layout.b_2.l(base, 16f, 0.0f, 2), 0L, titleSize, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597488, 0, 262060)
                    val padding = 8f
                    val columnModifier = com.bumptech.glide.c_2.I(androidx.compose.foundation.layout.b_2.m(base, padding, padding, padding, 40f))
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, Alignments.horizontalStart, composer, 0)
                    // The key hash and local map are captured before the node starts, so they
                    // describe this position in the composition.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val columnFactory = NodeSetters.factory
                    // emit the column node
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map, key hash and modifier are applied in this order
                    // to the node just created or reused.
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, NodeSetters.setLocalMap)
                    val columnKeySetter = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged key causes no update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeKeyHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, columnKeySetter)
                    }
                    NodeUpdater.set(composer, columnMaterialized, NodeSetters.setModifier)
                    // This replaceable group encloses all row nodes and is closed by the
                    // end(false) after the loop.
                    composer.startReplaceGroup(355159704)
                    // Each index from 0 to 5 serves both as the period value the row selects and
                    // as the position read from historySelectIds, so that table needs at least six
                    // entries.
                    for (index in 0 until 6) {
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, Alignments.verticalCenter, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocalMap()
                        val rowModifier = ModifierMaterializer.materialize(composer, base)
                        val rowFactory = NodeSetters.factory
                        // emit one row node per tab
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, rowLocals, NodeSetters.setLocalMap)
                        val rowKeySetter = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            NodeKeyHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter)
                        }
                        NodeUpdater.set(composer, rowModifier, NodeSetters.setModifier)
                        // Only the row whose index equals the current period is checked, so a
                        // period outside 0..5 leaves every radio button unchecked.
                        val selected = graphActivity.period.get() == index
                        // `or` evaluates all four changed calls, so none is skipped after an
                        // earlier one returns true.
                        val selectChanged = composer.changedInstance(graphActivity) or composer.changedInt(index) or
                            composer.changedInstance(scope) or composer.changed(sheetState)
                        var onSelect = composer.rememberedValue()
                        // A GraphTabSelectAction with variant 0 is built and stored on first
                        // composition or after any input changes; otherwise the remembered
                        // instance is reused across recompositions.
                        if (selectChanged || onSelect === empty) {
                            onSelect = GraphTabSelectAction(graphActivity, index, scope, sheetState, navigator, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        // The cast to Function0<Unit> depends on this slot holding the action
                        // stored just above.
                        RadioButtons.radioButton(selected, onSelect as Function0<Unit>, null, false, null, composer, 0)
                        val label = StringLoader.load(graphActivity.historySelectIds[index], composer)
                        val labelSize = com.bumptech.glide.f_2.R(14)
                        // The label repeats the four checks against its own slot, so it gets a
                        // separate action with variant 1 rather than sharing the radio button's.
                        val labelChanged = composer.changedInstance(graphActivity) or composer.changedInt(index) or
                            composer.changedInstance(scope) or composer.changed(sheetState)
                        var onLabelClick = composer.rememberedValue()
                        if (labelChanged || onLabelClick === empty) {
                            onLabelClick = GraphTabSelectAction(graphActivity, index, scope, sheetState, navigator, 1)
                            composer.updateRememberedValue(onLabelClick)
                        }
                        TextComposables.text(label, androidx.compose.foundation.a_2.d(base, null, onLabelClick as Function0<Unit>, 15), 0L, labelSize, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124)
                        // This closes the row node; after the loop, end(false) closes the
                        // replaceable group and the final end(true) closes the column.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    // When skipping, the title, column and rows all stay as previously composed.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch matches the graph branch except for the group key, five rows,
                // selectedTab as the checked index, MainTabSelectAction handlers and
                // MainTabs.titleRes labels.
                val mainActivity = activity as ElroRixMainActivity
                val composer = p2 as Composer
                val flags = p3 as Int
                ElroRixMainActivity.stability
                if (composer.skipping(flags and 1, (flags and 0x11) != 16)) {
                    val title = StringLoader.load(R.string.tab_change, composer)
                    val titleSize = com.bumptech.glide.f_2.R(18)
                    val titleWeight = FontWeights.bold
                    TextComposables.text(title, androidx.compose.foundation.layout.b_2.l(base, 16f, 0.0f, 2), 0L, titleSize, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597488, 0, 262060)
                    val padding = 8f
                    val columnModifier = com.bumptech.glide.c_2.I(androidx.compose.foundation.layout.b_2.m(base, padding, padding, padding, 40f))
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, Alignments.horizontalStart, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val columnFactory = NodeSetters.factory
                    // emit the column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, NodeSetters.setLocalMap)
                    val columnKeySetter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeKeyHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, columnKeySetter)
                    }
                    NodeUpdater.set(composer, columnMaterialized, NodeSetters.setModifier)
                    composer.startReplaceGroup(140424861)
                    // Each index from 0 to 4 goes both to MainTabs.titleRes for its label and to
                    // MainTabSelectAction as the tab it selects.
                    for (index in 0 until 5) {
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, Alignments.verticalCenter, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocalMap()
                        val rowModifier = ModifierMaterializer.materialize(composer, base)
                        val rowFactory = NodeSetters.factory
                        // emit one row node per tab
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, rowLocals, NodeSetters.setLocalMap)
                        val rowKeySetter = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            NodeKeyHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter)
                        }
                        NodeUpdater.set(composer, rowModifier, NodeSetters.setModifier)
                        // A selectedTab value outside 0..4 leaves every radio button unchecked.
                        val selected = mainActivity.selectedTab.get() == index
                        val selectChanged = composer.changedInstance(mainActivity) or composer.changedInt(index) or
                            composer.changedInstance(scope) or composer.changed(sheetState)
                        var onSelect = composer.rememberedValue()
                        // The handler is rebuilt only on first composition or when mainActivity,
                        // index, scope or sheetState changed.
                        if (selectChanged || onSelect === empty) {
                            onSelect = MainTabSelectAction(mainActivity, index, scope, sheetState, navigator, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        RadioButtons.radioButton(selected, onSelect as Function0<Unit>, null, false, null, composer, 0)
                        val label = StringLoader.load(MainTabs.titleRes(index), composer)
                        val labelSize = com.bumptech.glide.f_2.R(14)
                        val labelChanged = composer.changedInstance(mainActivity) or composer.changedInt(index) or
                            composer.changedInstance(scope) or composer.changed(sheetState)
                        var onLabelClick = composer.rememberedValue()
                        if (labelChanged || onLabelClick === empty) {
                            // Variant 1 keeps the label's handler distinct from the radio button's
                            // variant 0.
                            onLabelClick = MainTabSelectAction(mainActivity, index, scope, sheetState, navigator, 1)
                            composer.updateRememberedValue(onLabelClick)
                        }
                        TextComposables.text(label, androidx.compose.foundation.a_2.d(base, null, onLabelClick as Function0<Unit>, 15), 0L, labelSize, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124)
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned in every case, including the skipped ones.
        return Unit
    }
}
