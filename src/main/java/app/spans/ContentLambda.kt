/*
 * Runs one of many small bodies chosen by the index fixed at construction, so a single Function2
 * class can be stored wherever a two-argument lambda is expected. Index 0 turns a StyleValue into
 * its bare value and index 1 turns a TextMotion into a two-slot list. Indices 2 through 19 emit UI
 * content through a ComposerImpl and its change flags. Index 20 adds one to a count, 21 and 26
 * read the current value of a drawer or a sheet, and the remaining indices query an
 * IntrinsicMeasurable with a size. Arguments arrive untyped and are cast inside each branch, so a
 * caller must pass the exact types that its index expects; a wrong type fails with a cast
 * exception.
 */
package app.spans

import app.ui3.DebugTextHolder
import app.ui3.DrawerState
import app.ui3.SheetState
import app.ui3.TextFieldHolder

import app.ui.layout.ComposeHelper

import ui.theme.AppColors

import app.graphics.ColorFilter

import app.layout.Arrangement
import app.layout.RowLayout
import app.measure.IntrinsicMeasurable
import app.node.NodeSetters
import app.runtime.ComposerImpl
import app.runtime.Updater
import app.ui.Alignment
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.font.FontWeight
import app.style.Linearity
import app.style.StyleValue
import app.style.TextMotion
import app.support.DrawableIds
import jp.velberia.adblock.R
import app.resources.PainterResources
import app.resources.StringResources

import util2.HashUtils

import androidx.compose.ui.unit.sp

/**
 * Shared two-argument function for composable content, saver and intrinsic measurement lambdas;
 * [index] selects which body runs.
 */
class ContentLambda(val index: Int) : Function2<Any?, Any?, Any?> {
	
	override fun invoke(first: Any?, second: Any?): Any? {
		// Only the row bodies at indices 6 and 16 read this; every other branch ignores it.
		val modifier = Modifier
		return when(index) {
			// The second argument is the StyleValue to turn into its bare value; the first
			// argument is not read.
			0 -> (second as StyleValue).value
			1 -> {
				val motion = second as TextMotion
				// The order of the list is part of the saved form: slot 0 holds the linearity
				// wrapped in Linearity and slot 1 the subpixel flag, so whatever restores it must
				// read the same positions.
				val values = arrayOfNulls<Any>(2)
				values[0] = Linearity(motion.linearity)
				values[1] = motion.subpixelTextPositioning
				values.asList()
			}
			2 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				// The low bit and whether the low two bits equal 2 are handed to shouldExecute;
				// for changed = 2 that gives (0, false), and for changed = 3 it gives (1, true).
				// When shouldExecute returns false, skipToGroupEnd skips this group instead of
				// emitting the text again. Every composable branch below uses this same check.
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val title = StringResources.stringResource(R.string.filter_black_list_title, composer)
					val weight = FontWeight.Medium
					// Black-list title in medium weight with the scheme's txt color and no
					// modifier.
					TextFieldHolder.text(title, null, AppColors.scheme.txt, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			3 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// Down-arrow icon tinted with the scheme's txt color and given no content
					// description; indices 11 and 13 emit the identical call.
					DebugTextHolder.icon(ComposeHelper.arrowDownIcon(), null, AppColors.scheme.txt, composer, 48)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			4 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// Up-arrow counterpart of index 3; index 14 emits the identical call.
					DebugTextHolder.icon(ComposeHelper.arrowUpIcon(), null, AppColors.scheme.txt, composer, 48)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			5 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// Menu-select label that passes 0L where the titles pass a scheme color; index
					// 15 repeats it exactly.
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_menu_select, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			6 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val verticalAlignment = Alignment.CenterVertically
					val padding = 16f
					// The same 16f value goes both into this call and into the label's modifier
					// call further down.
					val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0f, 2)
					// The row's measure policy starts its children at the start edge and centers
					// them vertically.
					val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
					val keyHash = composer.compoundKeyHash.hashCode()
					val localMap = composer.currentCompositionLocalMap()
					val materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier)
					val factory = NodeSetters.nodeFactory
					// Node emission must keep this order: start the reusable node, create it when
					// inserting or reuse the existing one otherwise, apply the setters, emit the
					// children, then close with end(true). Dropping that final end would leave the
					// group opened here unclosed.
					composer.startReusableNode()
					if(composer.inserting) {
						composer.createNode(factory)
					}else{
						composer.useNode()
					}
					Updater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
					Updater.update(composer, localMap, NodeSetters.setLocalMap)
					val setKeyHash = NodeSetters.setCompositeKeyHash
					// The key hash is written only on first insertion or when the remembered value
					// differs from it, so recompositions with an unchanged hash skip this setter.
					if(composer.inserting || composer.rememberedValue() != keyHash) {
						HashUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					Updater.update(composer, materializedModifier, NodeSetters.setModifier)
					// The row has two children: a delete icon tinted with the scheme's icon color,
					// then a 12.sp delete label in the same color.
					val painter = PainterResources.painterResource(DrawableIds.delete, composer)
					val iconColor = AppColors.scheme.icon
					composecases.ImageKt.a(painter, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
					val label = StringResources.stringResource(R.string.delete, composer)
					val labelColor = AppColors.scheme.icon
					val labelSize = 12.sp
					val zero = 0f
					TextFieldHolder.text(label, androidx.compose.foundation.layout.b_2.m(modifier, padding, zero, zero, zero), labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
					composer.end(true)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			7 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// The add icon is emitted alone, tinted the same way as the delete icon at
					// index 6; index 17 is identical.
					val painter = PainterResources.painterResource(DrawableIds.add, composer)
					val iconColor = AppColors.scheme.icon
					composecases.ImageKt.a(painter, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			8 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// Dialog title in the scheme's title color; index 18 repeats it.
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_dialog_title, composer), null, AppColors.scheme.title, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			9 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					// Dialog hint that passes no color override; index 19 repeats it.
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_dialog_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			10 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val title = StringResources.stringResource(R.string.option_bypass, composer)
					val weight = FontWeight.Medium
					// Same arguments as index 2, showing the bypass option title instead.
					TextFieldHolder.text(title, null, AppColors.scheme.txt, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			11 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					DebugTextHolder.icon(ComposeHelper.arrowDownIcon(), null, AppColors.scheme.txt, composer, 48)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			12 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val title = StringResources.stringResource(R.string.filter_white_app_title, composer)
					val weight = FontWeight.Medium
					// Like index 2 but with an explicit 18.sp font size for the white-app title;
					// its trailing integer arguments also differ from those of index 2.
					TextFieldHolder.text(title, null, AppColors.scheme.txt, 18.sp, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			13 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					DebugTextHolder.icon(ComposeHelper.arrowDownIcon(), null, AppColors.scheme.txt, composer, 48)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			14 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					DebugTextHolder.icon(ComposeHelper.arrowUpIcon(), null, AppColors.scheme.txt, composer, 48)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			15 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_menu_select, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			16 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val verticalAlignment = Alignment.CenterVertically
					val padding = 16f
					// Repeats index 6 step for step, including the pairing of startReusableNode
					// with end(true).
					val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0f, 2)
					val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
					val keyHash = composer.compoundKeyHash.hashCode()
					val localMap = composer.currentCompositionLocalMap()
					val materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier)
					val factory = NodeSetters.nodeFactory
					composer.startReusableNode()
					if(composer.inserting) {
						composer.createNode(factory)
					}else{
						composer.useNode()
					}
					Updater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
					Updater.update(composer, localMap, NodeSetters.setLocalMap)
					val setKeyHash = NodeSetters.setCompositeKeyHash
					if(composer.inserting || composer.rememberedValue() != keyHash) {
						HashUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					Updater.update(composer, materializedModifier, NodeSetters.setModifier)
					val painter = PainterResources.painterResource(DrawableIds.delete, composer)
					val iconColor = AppColors.scheme.icon
					composecases.ImageKt.a(painter, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
					val label = StringResources.stringResource(R.string.delete, composer)
					val labelColor = AppColors.scheme.icon
					val labelSize = 12.sp
					val zero = 0f
					TextFieldHolder.text(label, androidx.compose.foundation.layout.b_2.m(modifier, padding, zero, zero, zero), labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
					composer.end(true)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			17 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					val painter = PainterResources.painterResource(DrawableIds.add, composer)
					val iconColor = AppColors.scheme.icon
					composecases.ImageKt.a(painter, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			18 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_dialog_title, composer), null, AppColors.scheme.title, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			19 -> {
				val composer = first as ComposerImpl
				val changed = second as Int
				if(composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
					TextFieldHolder.text(StringResources.stringResource(R.string.filter_dialog_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
				}else{
					composer.skipToGroupEnd()
				}
				Unit
			}
			// Counts coroutine context elements.
			20 -> (first as Int) + 1
			// Reads the drawer's current anchored value from its draggable state; the first
			// argument is not read.
			21 -> (second as DrawerState).anchoredDraggableState.currentValueState.value
			// Indices 22 to 25 pass the Int second argument to the matching intrinsic query on the
			// measurable: min width, max width, min height, then max height.
			22 -> (first as IntrinsicMeasurable).minIntrinsicWidth(second as Int)
			23 -> (first as IntrinsicMeasurable).maxIntrinsicWidth(second as Int)
			24 -> (first as IntrinsicMeasurable).minIntrinsicHeight(second as Int)
			25 -> (first as IntrinsicMeasurable).maxIntrinsicHeight(second as Int)
			// Sheet counterpart of index 21.
			26 -> (second as SheetState).anchoredDraggableState.currentValueState.value
			// Indices 27 and 28 repeat the max height and max width queries of 25 and 23.
			27 -> (first as IntrinsicMeasurable).maxIntrinsicHeight(second as Int)
			// Any index not listed, including negatives and values above 28, falls through to the
			// final branch, which asks for the min intrinsic width.
			28 -> (first as IntrinsicMeasurable).maxIntrinsicWidth(second as Int)
			else -> (first as IntrinsicMeasurable).minIntrinsicWidth(second as Int)
		}
	}
}
