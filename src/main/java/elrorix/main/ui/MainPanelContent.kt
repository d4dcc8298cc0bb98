/*
 * Draws one of three composable pieces for the main activity, chosen by id: a clickable bell icon
 * shown only on tab 0, an arrow with the label of the selected option, or a card. The card is laid
 * out as a column holding an icon row above a large summary text. Each branch first asks the
 * composer, from the incoming flags, whether to run its body; when it may not, composer.Q() is
 * called instead.
 */
package elrorix.main.ui

import app.support.DrawableIds
import jp.velberia.adblock.R
import app.ui3.DialogHost
import app.ui3.o8_2
import i1.s_2
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import u1.p_2
import ui.theme.AppColors

/**
 * Composable content used by [ElroRixMainActivity]: the top bar actions (id 0),
 * the outlined button content (id 1) and the summary card (id 2).
 */
class MainPanelContent(
    val activity: ElroRixMainActivity,
    val id: Int
) : qk.c_2 {

    override fun a(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val modifier = p_2.a
        when (id) {
            0 -> {
                val composer = composerArg as s_2
                val a = flagsArg as Int
                // The first argument is bit 0 of the flags. The second is true unless bits 0 and 4
                // read exactly 16. For example, flags 16 gives (0, false), flags 17 gives (1,
                // true) and flags 0 gives (0, true).
                if(composer.N(
                        a and 1, (a and 17) != 16)) {
                    // Both sides open a group through W with their own key, and the p(false) after
                    // the if closes whichever one was opened. Any new path here must keep exactly
                    // one W.
                    if (activity.currentTab.g() == 0) {
                        composer.W(1997742566)
                        val flag = activity.hasNewNotice.value
                        val img: Int
                        // hasNewNotice.value is cast to Boolean, so bell_new is chosen only while
                        // it holds true; a non-Boolean value throws here.
                        img = if (flag as Boolean) {
                            R.drawable.bell_new
                        } else {
                            R.drawable.bell
                        }
                        val id_ = z2.d_2.a(img, composer)
                        val color = b2.n_2(5, AppColors.Default.bellTint)
                        val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                            modifier, 16.toFloat(), 0.0f, 2
                        )
                        // The click handler is rebuilt and stored through h0 only when
                        // composer.h(activity) reports true or K() returns the i1.n_2.a marker.
                        // Otherwise the stored MainActionCallback with id 9, which opens the help
                        // page, is reused.
                        val changed = composer.h(activity)
                        var onClick = composer.K()
                        if (changed || onClick === i1.n_2.a) {
                            onClick = MainActionCallback(activity, 9)
                            composer.h0(onClick)
                        }
                        // The click handler is attached to the padded modifier through a_2.d
                        // before the icon is drawn with the bellTint filter.
                        com.bumptech.glide.c_2.a(
                            id_, androidx.compose.foundation.a_2.d(
                                paddedModifier, null, onClick as Function0<*>, 15
                            ), null, null,
                            0.0f, color, composer, 48, 56
                        )
                    } else {
                        composer.W(1982008113)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }

            1 -> {
                val composer = composerArg as s_2
                val a = flagsArg as Int
                if(composer.N(
                        a and 1, (a and 17) != 16)) {
                    val id_ = z2.d_2.a(
                        DrawableIds.arrow_down, composer
                    )
                    val color = b2.n_2(5, AppColors.Default.buttonContent)
                    com.bumptech.glide.c_2.a(
                        id_, null, null, null, 0.0f,
                        color, composer, 48, 60
                    )
                    // The label follows selectedOption: its value is mapped to a string resource
                    // by DialogHost.labelRes and drawn at size 14 in the buttonContent color,
                    // after the arrow icon.
                    val label = z2.f_2.b(
                        DialogHost.labelRes(
                            activity.selectedOption.g()
                        ), composer
                    )
                    o8_2.b(
                        label, null,
                        AppColors.Default.buttonContent,
                        com.bumptech.glide.f_2.R(14), null, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        composer, 24576, 0, 262122
                    )
                } else {
                    composer.Q()
                }
            }

            else -> {
                val composer = composerArg as s_2
                val a = flagsArg as Int
                if(composer.N(
                        a and 1, (a and 17) != 16)) {
                    // Column holding the icon row and the summary value
                    val columnPolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    // Each layout node is emitted in the same order. First the key hash, local map
                    // and materialized modifier are read. Then a0 is called, followed by
                    // k(factory) when composer.S is true or k0 otherwise. Finally the measure
                    // policy, local map, key hash and modifier are written through the t2.i_2
                    // setters. The row below repeats these steps.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(
                        composer, modifier
                    )
                    val factory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t2.i_2.e
                    i1.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = t2.i_2.d
                    i1.b_2.w(composer, localMap, setLocalMap)
                    val setKeyHash = t2.i_2.f
                    // The key hash is written only when S is true or K() differs from it, so an
                    // unchanged node keeps its stored hash.
                    if (composer.S || composer.K() != keyHash) {
                        sd.d_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.w(composer, materialized, setModifier)
                    // Row with the block icons and the caption
                    val alignment = u1.c_2.p
                    val padding = 16.toFloat()
                    // padding holds 16 and is reused twice: on all sides of the row, and around
                    // the summary text further down.
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding)
                    val rowPolicy = h0.t0_2.a(h0.i_2.a, alignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = u1.a_2.c(
                        composer, rowModifier
                    )
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.w(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.K() != rowKeyHash) {
                        sd.d_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    i1.b_2.w(composer, rowMaterialized, setModifier)
                    // The ad_block and tracking_block icons share the cardIcon tint and are
                    // followed in the row by the tab_sum caption at size 12.
                    val color = b2.n_2(5, AppColors.Default.cardIcon)
                    com.bumptech.glide.c_2.a(
                        z2.d_2.a(
                            DrawableIds.ad_block, composer
                        ),
                        null, null, null, 0.0f, color, composer, 48, 60
                    )
                    val colorFilter2 = b2.n_2(5, AppColors.Default.cardIcon)
                    com.bumptech.glide.c_2.a(
                        z2.d_2.a(
                            DrawableIds.tracking_block, composer
                        ), null, null, null, 0.0f,
                        colorFilter2, composer, 48, 60
                    )
                    o8_2.b(
                        z2.f_2.b(
                            R.string.tab_sum, composer
                        ), null,
                        AppColors.Default.cardText,
                        com.bumptech.glide.f_2.R(12), null, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        composer, 24576, 0, 262122
                    )
                    // The first p(true) closes the row, so the summary text that follows sits in
                    // the column under the row. The last p(true) closes the column itself.
                    composer.p(true)
                    // summaryValue.value is cast to String and drawn at size 28 with i3.k.e. Its
                    // modifier gets padding 16 in three positions and 0 in the second.
                    o8_2.b(
                        activity.summaryValue.value as String, androidx.compose.foundation.layout.b_2.m(
                            modifier, padding,
                            0f, padding, padding
                        ), AppColors.Default.cardText,
                        com.bumptech.glide.f_2.R(28), i3.k.e, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        composer, 1597488, 0, 262056
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
