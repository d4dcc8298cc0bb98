/*
 * Supplies a composable body for ElroRixGraphActivity in one of two forms chosen by mode. Mode 0
 * forwards a ContentPadding to page.RenderContent. Other modes ignore the first argument and draw
 * a tinted down arrow with a label for the current period. Both paths draw only when
 * composer.skipping allows it, and otherwise call skipToGroupEnd.
 */
package valmeto

import functional.TernaryFunction
import graphics.TintColorFilter
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import layout.ContentPadding
import material.TextComposables
import resourceloader.PainterLoader
import resourceloader.StringLoader
import app.support.DrawableIds
import runtime.Composer
import ui.theme.AppColors

// mode 0: screen content for the given padding; any other mode: the dropdown button label
class ButtonContentLambda(
    @JvmField val page: ElroRixGraphActivity,
    @JvmField val mode: Int,
) : TernaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = p3 as Int
                ElroRixGraphActivity.stability
                // When the bits under mask 6 are clear, the padding's change state is filled in: 4
                // if the composer reports a change, 2 otherwise. For example, flags 16 with
                // unchanged padding becomes 18, and since (18 and 0x13) == 18 the skip test gets
                // false as its second argument.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.skipping(flags and 1, (flags and 0x13) != 18)) {
                    // Only the bits under mask 0xe are passed on, so flags 18 reach RenderContent
                    // as 2.
                    page.RenderContent(padding, composer, 0xe and flags)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                ElroRixGraphActivity.stability
                if (composer.skipping(flags and 1, (flags and 0x11) != 16)) {
                    val arrow = PainterLoader.load(DrawableIds.arrow_down, composer)
                    val tint = AppColors.outlinedButton.content
                    com.bumptech.glide.c_2.a(arrow, null, null, null, 0.0f, TintColorFilter(5, tint), composer, 48, 60)
                    // period.get() indexes historySelectIds directly, so the stored period must
                    // stay within that table's range.
                    val label = StringLoader.load(page.historySelectIds[page.period.get()], composer)
                    val labelSize = com.bumptech.glide.f_2.R(14)
                    TextComposables.text(label, null, AppColors.outlinedButton.content, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
