/*
 * Picks one of many small composable bodies or measure lambdas by the integer contentId fixed at
 * construction, all behind one three-argument invoke. In content branches p1 is a scope, p2 the
 * Composer and p3 the changed bit mask. Each such branch either loads strings, icons and colours
 * and emits them, or moves the composer past its group. Branches 13, 17 and 18 read p1 as a
 * LayoutScope, p2 as the thing to measure and p3 as SizeConstraints, and return the layout result
 * instead of Unit. Any id with no branch of its own falls through to a label showing the platform
 * OK string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.elrorix.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import callbacks.LayoutCallback
import checks.Preconditions
import functions.ComposeFunction3
import app.graphics.ColorFilter
import app.graphics.ColorUtils
import helpers.ComposeCompat
import app.ui.layout.ColumnMeasurePolicy
import insets.InsetSizes
import app.ui.layout.ArrangementSpecs
import app.ui.layout.BoxScope
import layout.RowPolicies
import app.ui.layout.TopBarScope
import app.ui3.LayoutLambda
import app.ui3.TextFieldHolder
import measure.LayoutScope
import measure.MeasureScope
import modifier.AlignmentsCompanion
import modifier.FillModifier
import modifier.ModifierMaterializer
import node.NodeOps
import app.support.DrawableIds
import jp.velberia.adblock.R
import resources.PainterLoader
import resources.StatusUpdater
import runtime.Composer
import runtime.NodeUpdater
import ui.theme.AppColors
import unit.ConstraintsUtil
import unit.SizeConstraints

/**
 * ボタンやカードの中身、レイアウト計測を行うラムダ関数
 *
 * @param contentId 中身ラムダのID
 */
class ComposableContent(val contentId: Int) : ComposeFunction3 {
    /**
     * Dispatches with a chain of equality tests on contentId. Each id appears in at most one test,
     * so the order of the tests does not change the result. Every argument is cast with as, so if
     * a caller passes a type the chosen branch does not expect, it gets a ClassCastException, not
     * a null value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // 各分岐は shouldExecute が false のとき再描画をスキップする
        if (contentId == 26 ) {
            // p1 is cast only to check that it is a TopBarScope. Its value is not read again in
            // this branch, and the same holds for every TopBarScope branch below.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // Gives shouldExecute bit 0 of changed and whether bits 0 and 4 together differ from
            // 16. For changed = 16, changed and 0x11 is 16, so the second argument is false and
            // the first is 0. For changed = 0 or 17 the second argument is true. The same test
            // guards every content branch.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Loads the camera drawable and passes it with a ColorFilter built from the accent
                // colour and the value 5.
                val icon = PainterLoader.load(DrawableIds.camera_plus_outline, composer)
                val iconColor = AppColors.palette.accent
                com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
                // The label below also reads the accent entry, so a change to that palette entry
                // affects both the icon filter and the text colour.
                val title = StatusUpdater.getString(R.string.serial_confirm_screenshot, composer)
                val textColor = AppColors.palette.accent
                val fontSize = com.bumptech.glide.f_2.R(14)
                // Uses an 8f value from the layout helper as the modifier and font size 14. When
                // copying a call to another branch, take the trailing integers from a branch that
                // supplies the same set of optional arguments.
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.c(8f), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                // On the skip path nothing is loaded or emitted. The composer is moved to the end
                // of this group instead.
                composer.skipToGroupEnd()
            }
            // Content branches return Unit. Their output is whatever they emitted into the
            // composer.
            return Unit
        } else if (contentId == 27 ) {
            // A text-only label in the onAccent colour at size 14, with no icon and no modifier.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.serial_reset, composer), null, AppColors.palette.onAccent, com.bumptech.glide.f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 28 ) {
            // The platform OK string with every style argument left at 0L. Ids 3 and 4 and the
            // final fallthrough use the same form.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 20 ) {
            // The same form as id 28 but with the platform Cancel string. Ids 6, 8, 10 and 12
            // repeat this call.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 21 ) {
            // An onAccent label from serial_auth, with the same argument shape as id 27.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val title = StatusUpdater.getString(R.string.serial_auth, composer)
                val style = AppColors.palette.onAccent
                TextFieldHolder.text(title, null, style, com.bumptech.glide.f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 22 ) {
            // The mail icon plus the mail confirmation text, both in the accent colour. Id 25
            // emits identical content.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val icon = PainterLoader.load(DrawableIds.icons_mail_outline, composer)
                val iconColor = AppColors.palette.accent
                com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
                val title = StatusUpdater.getString(R.string.serial_confirm_mail, composer)
                val textColor = AppColors.palette.accent
                val fontSize = com.bumptech.glide.f_2.R(14)
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.c(8f), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 23 ) {
            // Emits the same content as id 26: the camera icon and the screenshot confirmation
            // text.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val icon = PainterLoader.load(DrawableIds.camera_plus_outline, composer)
                val iconColor = AppColors.palette.accent
                com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
                val title = StatusUpdater.getString(R.string.serial_confirm_screenshot, composer)
                val textColor = AppColors.palette.accent
                val fontSize = com.bumptech.glide.f_2.R(14)
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.c(8f), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 24 ) {
            // Uses ColorUtils.buttonTextColor instead of a palette entry. Its first trailing
            // integer differs from id 27 even though the argument list has the same shape.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.serial_reset, composer), null, ColorUtils.buttonTextColor, com.bumptech.glide.f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 25 ) {
            // Emits the same content as id 22.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val icon = PainterLoader.load(DrawableIds.icons_mail_outline, composer)
                val iconColor = AppColors.palette.accent
                com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, ColorFilter(5, iconColor), composer, 48, 60)
                val title = StatusUpdater.getString(R.string.serial_confirm_mail, composer)
                val textColor = AppColors.palette.accent
                val fontSize = com.bumptech.glide.f_2.R(14)
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.c(8f), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 0 ) {
            // Ids 0 to 12 each emit one label with every style argument left at 0L. They differ
            // only in the string resource.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 1 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.browser_setting_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 2 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 3 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 4 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 5 ) {
            // The only id that shows the support_feedback_button string.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.support_feedback_button, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 6 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 7 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 8 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 9 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 10 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 11 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 12 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 13 ) {
            // A measure branch: the child is measured with the incoming constraints unchanged. The
            // reported size therefore equals the child's size, so a 200 by 48 child gives a 200 by
            // 48 layout.
            val composableContent = p1 as LayoutScope
            val placeable = (p2 as MeasureScope).measure((p3 as SizeConstraints).value)
            // layoutWithLines also receives LayoutCallback(23) and a LayoutLambda that holds the
            // placeable together with 0.
            return LayoutScope.layoutWithLines(composableContent, placeable.width, placeable.height, LayoutCallback(23), LayoutLambda(placeable, 0))
        } else if (contentId == 14 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Takes the guide text in onAccent at size 14.
                val title = StatusUpdater.getString(R.string.guide_3_goto_main, composer)
                val style = AppColors.palette.onAccent
                val fontSize = com.bumptech.glide.f_2.R(14)
                val zero = 0f
                // Of the four float arguments applied to FillModifier.empty, only the first is
                // non-zero (8f).
                val modifier = androidx.compose.foundation.layout.b_2.m(FillModifier.empty, 8f, zero, zero, zero)
                TextFieldHolder.text(title, modifier, style, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 15 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The pencil icon gets a filter from onAccent, and the text below uses the same
                // colour.
                val icon = PainterLoader.load(DrawableIds.pencil, composer)
                val style = AppColors.palette.onAccent
                com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, ColorFilter(5, style), composer, 48, 60)
                // Spacing matches id 14: 8f as the first float and zeros for the rest.
                val title = StatusUpdater.getString(R.string.guide_3_input_serial, composer)
                val textColor = AppColors.palette.onAccent
                val fontSize = com.bumptech.glide.f_2.R(14)
                val zero = 0f
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.m(FillModifier.empty, 8f, zero, zero, zero), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 16 ) {
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Passes null in the filter slot, so no ColorFilter is applied here, unlike the
                // other icon branches. Its last integer is 124, where they use 60.
                com.bumptech.glide.c_2.a(PainterLoader.load(R.drawable.google, composer), null, null, null, 0.0f, null, composer, 48, 124)
                val title = StatusUpdater.getString(R.string.backup_drive_sign_in, composer)
                // The sign-in text uses subtleContent, not onAccent.
                val style = AppColors.palette.subtleContent
                val fontSize = com.bumptech.glide.f_2.R(14)
                val zero = 0f
                TextFieldHolder.text(title, androidx.compose.foundation.layout.b_2.m(FillModifier.empty, 8f, zero, zero, zero), style, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (contentId == 17 ) {
            val composableContent = p1 as LayoutScope
            val measurable = p2 as MeasureScope
            val constraints = p3 as SizeConstraints
            // The horizontal inset is rounded to whole pixels once and then doubled to cover both
            // sides. An inset that rounds to 12 px gives a total of 24.
            val horizontalOffset = composableContent.roundToPx(InsetSizes.horizontal)
            val value = constraints.value
            val totalOffset = horizontalOffset * 2
            // Only the first offset argument gets totalOffset; the second is 0, so this branch
            // adjusts the constraints on one axis only.
            val placeable = measurable.measure(ConstraintsUtil.offset(totalOffset, 0, value))
            val height = placeable.height
            // The reported width is the child's width minus totalOffset, so a 300 px wide child
            // with a total of 24 gives 276. Height passes through unchanged. ColumnMeasurePolicy
            // receives the single-side inset, flag 1 and the placeable.
            return LayoutScope.layout(composableContent, placeable.width - totalOffset, height, ColumnMeasurePolicy(horizontalOffset, 1, placeable))
        } else if (contentId == 18 ) {
            val composableContent = p1 as LayoutScope
            val measurable = p2 as MeasureScope
            val constraints = p3 as SizeConstraints
            // Mirrors id 17 on the other axis, using the vertical inset rounded to whole pixels
            // and doubled.
            val verticalOffset = composableContent.roundToPx(InsetSizes.vertical)
            val value = constraints.value
            val totalOffset = verticalOffset * 2
            val placeable = measurable.measure(ConstraintsUtil.offset(0, totalOffset, value))
            // A child 100 px tall with a vertical inset that rounds to 8 reports a height of 84.
            // Width passes through unchanged.
            val height = placeable.height - totalOffset
            // Passes flag 0 here, where id 17 passes 1. That flag is the only difference in how
            // the two branches build ColumnMeasurePolicy.
            return LayoutScope.layout(composableContent, placeable.width, height, ColumnMeasurePolicy(verticalOffset, 0, placeable))
        } else if (contentId == 19 ) {
            val composableContent = p1
            // The only branch that reads p1 as a BoxScope. It builds a row node by hand instead of
            // emitting only text.
            composableContent as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val verticalAlignment = AlignmentsCompanion.centerVertically
                val modifier = FillModifier.empty
                // Applies c_2.c with 1.0f to the empty modifier. The result is materialized below
                // and set on the row node.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // The row measure policy places children from the start and centres them
                // vertically.
                val measurePolicy = RowPolicies.rowMeasurePolicy(ArrangementSpecs.start, verticalAlignment, composer, 48)
                // 行ノードを直接生成してプロパティを設定する
                val keyHash = composer.compoundKeyHash.hashCode()
                // The key hash and local map are read before startReusableNode and written onto
                // the node once it exists.
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeOps.factory
                // startReusableNode must come before createNode or useNode and pairs with
                // composer.end(true) at the end of this branch. Every child emitted in between
                // belongs to this row.
                composer.startReusableNode()
                // When inserting, a new node is built from NodeOps.factory. Otherwise the existing
                // node is kept, and only the updates below change it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Measure policy, local map and modifier go through NodeUpdater.update on every
                // pass.
                NodeUpdater.update(composer, measurePolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.update(composer, localMap, NodeOps.setLocalMap)
                val keyHashSetter = NodeOps.setKeyHash
                // The key hash is applied only on first insertion or when the remembered value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeCompat.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                NodeUpdater.update(composer, materialized, NodeOps.setModifier)
                val icon = PainterLoader.load(DrawableIds.safe_browser, composer)
                val iconColor = AppColors.palette.cardContent
                val iconTint = ColorFilter(5, iconColor)
                val iconSize = 16f
                // The leading icon gets 16f through b_2.j and a filter from the cardContent
                // colour.
                com.bumptech.glide.c_2.a(icon, androidx.compose.foundation.layout.b_2.j(modifier, iconSize), null, null, 0.0f, iconTint, composer, 432, 56)
                val title = StatusUpdater.getString(R.string.option_browser_elrorix, composer)
                val fontSize = com.bumptech.glide.f_2.R(16)
                val textColor = AppColors.palette.cardContent
                // The weight given to LayoutWeightElement must be greater than zero. The fixed
                // 1.0f meets this.
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // With weight 1.0 and fill set to true, the title takes the row width left between
                // the leading icon and the arrow.
                TextFieldHolder.text(title, LayoutWeightElement(1.0f, true), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)
                val arrow = PainterLoader.load(DrawableIds.elrorix_arrow, composer)
                val arrowColor = AppColors.palette.subtleContent
                val arrowTint = ColorFilter(5, arrowColor)
                val zero = 0f
                // The trailing arrow reuses iconSize as the third of four float values, with zeros
                // for the rest, and takes its filter from subtleContent.
                com.bumptech.glide.c_2.a(arrow, androidx.compose.foundation.layout.b_2.m(modifier, zero, zero, iconSize, zero), null, null, 0.0f, arrowTint, composer, 432, 56)
                // Closes the node opened by startReusableNode. Without this call the row's group
                // stays open and the children that follow would not belong to it.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else {
            // Handles every id not listed above, including negative ids and ids above 28, by
            // emitting the platform OK string.
            val composableContent = p1
            composableContent as TopBarScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                TextFieldHolder.text(StatusUpdater.getString(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
