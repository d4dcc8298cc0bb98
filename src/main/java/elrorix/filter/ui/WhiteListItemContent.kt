/*
 * Draws one list row or one page slot for ElroRixWhiteListActivity, with kind choosing which.
 * Kinds 0 and 2 draw the same app row (icon, name, switch and divider) from activity.appFilter and
 * activity.urlFilter; they differ only in the flag given to AppToggleAction. Kind 1 draws a
 * clickable URL row from activity.urlItems, with a checkbox only while selectionMode is true. Any
 * other kind reads p2 as a page number and calls one of the activity's render methods. In the row
 * kinds, p2 is the list index, p3 the composer and p4 an Int flag word; state objects and
 * callbacks are kept in values returned by composer.K().
 */
package elrorix.filter.ui

import androidx.compose.runtime.MutableState
import elrorix.common.CheckChangeHandler
import elrorix.common.ClickHandler
import ui.theme.AppColors
import ui.theme.ColorPalette

import androidx.compose.foundation.layout.LayoutWeightElement

import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity

/**
 * kind is fixed per instance: 0, 1 and 2 draw rows from three different activity lists, and any
 * other value draws a page slot.
 */
class WhiteListItemContent(val activity: ElroRixWhiteListActivity, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Each value returned by composer.K() below is compared to empty by identity, and only a
        // match builds and stores a new object.
        val empty = i1.n_2.a
        // modifier is the starting value of every modifier chain built in this method.
        val modifier = u1.p_2.a
        when (kind) {
            0 -> {
                // p2 is the row index into activity.appFilter, and p4 is a bit word that may be
                // widened before it is tested.
                val index = p2 as Int
                val composer = p3 as i1.s_2
                var changed = p4 as Int
                // When bits 0x30 are clear, 16 or 32 is ORed in. For example, changed 0 becomes 16
                // when composer.d(index) is false and 32 when it is true.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (!composer.d(index)) 16 else 32
                }
                // 0x91 is 145, so the second argument is false only when bits 128 and 16 are set
                // and bit 1 is clear. For example, changed 144 gives 144 and 145 = 144, while 16
                // gives 16. The else branch calls composer.Q() and draws nothing.
                if (composer.N(changed and 1, (changed and 0x91) != 144)) {
                    val info = activity.appFilter[index]
                    // Column holding the row and its divider
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    // The hash of composer.T is taken before composer.a0(). The later comparison
                    // with composer.K() decides whether sd.d_2.q runs.
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnNodeModifier = u1.a_2.c(composer, columnModifier)
                    val nodeFactory = t2.i_2.b
                    composer.a0()
                    // composer.S chooses between composer.k with nodeFactory and composer.k0();
                    // the row below repeats the same choice.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t2.i_2.e
                    // The policy, the locals and the node modifier are each passed with their own
                    // setter from t2.i_2, in that order, with the key check between locals and
                    // modifier.
                    i1.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t2.i_2.d
                    i1.b_2.w(composer, columnLocals, setLocals)
                    val setKey = t2.i_2.f
                    // sd.d_2.q runs when composer.S is true or when the value from composer.K()
                    // differs from columnKey.
                    if (composer.S || composer.K() != columnKey) {
                        sd.d_2.q(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.w(composer, columnNodeModifier, setModifier)
                    // Row with icon, name and switch
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // The row policy is built with flag 48, while the column's policy above uses
                    // 0.
                    val rowPolicy = h0.t0_2.a(h0.i_2.a, u1.c_2.p, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = u1.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.w(composer, rowLocals, setLocals)
                    if (composer.S || composer.K() != rowKey) {
                        sd.d_2.q(rowKey, composer, rowKey, setKey)
                    }
                    i1.b_2.w(composer, rowNodeModifier, setModifier)
                    val bitmap = kc.u1_2.O(info.appIcon)
                    val image = b2.g_2(bitmap)
                    val padding = 8f
                    // The icon gets padding 8, and iconSize 40 is passed to both wrapping calls.
                    // The switch below reuses the same padding value.
                    val iconModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding)
                    val iconSize = 40f
                    com.bumptech.glide.c_2.b(image,
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(iconModifier,
                            iconSize), iconSize), composer, 432, 248)
                    val fontSize = com.bumptech.glide.f_2.R(14)
                    val textColor = AppColors.scheme.textColor
                    // The weight is the literal 1.0, so this branch is not taken. A weight of zero
                    // or below would reach the message call.
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the app name the row width left over
                    // after the icon and the switch.
                    f1.o8_2.b(info.appName, LayoutWeightElement(1.0f, true), textColor, fontSize, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 24576, 0, 262120)
                    var selectedSlot = composer.K()
                    // A MutableState is built from info.isSelected only when the slot read returns
                    // empty. Otherwise the stored object is used, so the switch shows that
                    // object's value and does not read info.isSelected again.
                    if (selectedSlot === empty) {
                        selectedSlot = i1.b_2.s(info.isSelected)
                        composer.h0(selectedSlot)
                    }
                    val selected = selectedSlot as MutableState<Any?>
                    val switchModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding)
                    val switchColors = f1.v_2.n(AppColors.scheme.accentColor, composer)
                    val checked = selected.value as Boolean
                    // A new AppToggleAction over info and selected, with flag 0, is built and
                    // stored when composer.h(info) returns true or the slot read returns empty.
                    // Otherwise the stored callback is reused.
                    val infoChanged = composer.h(info)
                    var onCheckedChange = composer.K()
                    if (infoChanged || onCheckedChange === empty) {
                        onCheckedChange = AppToggleAction(info, selected, 0)
                        composer.h0(onCheckedChange)
                    }
                    androidx.compose.material3.a_2.a(checked, onCheckedChange as (Boolean) -> Unit, switchModifier,
                        null, false, switchColors, composer, 384, 88)
                    // Each row kind calls composer.a0() twice and composer.p(true) twice. The
                    // first p(true) follows the switch, and the second follows the divider.
                    composer.p(true)
                    f1.v_2.d(null, 0.0f, ColorPalette.dividerColor, composer, 384, 3)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            1 -> {
                val index = p2 as Int
                val composer = p3 as i1.s_2
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (!composer.d(index)) 16 else 32
                }
                if (composer.N(changed and 1, (changed and 0x91) != 144)) {
                    // Kind 1 reads activity.urlItems, the same list WhiteListAction filters and
                    // appends to. Index and flag handling match kind 0.
                    val rule = activity.urlItems[index]
                    // Column holding the row and its divider
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnNodeModifier = u1.a_2.c(composer, columnModifier)
                    val nodeFactory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t2.i_2.e
                    i1.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t2.i_2.d
                    i1.b_2.w(composer, columnLocals, setLocals)
                    val setKey = t2.i_2.f
                    if (composer.S || composer.K() != columnKey) {
                        sd.d_2.q(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.w(composer, columnNodeModifier, setModifier)

                    val container = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Kotlin's or on Booleans does not short-circuit, so both composer.h calls run
                    // on every pass. A new ClickHandler with code 15 is built when either returns
                    // true or the slot read returns empty.
                    val clickKey = composer.h(activity) or composer.h(rule)
                    var onClick = composer.K()
                    if (clickKey || onClick === empty) {
                        onClick = ClickHandler(15, activity, rule)
                        composer.h0(onClick)
                    }
                    // The clickable result is used as the row's node modifier below, not the
                    // column's, so the click covers the row.
                    val clickMod = androidx.compose.foundation.a_2.d(container, null, onClick as () -> Unit, 15)

                    // Clickable row with optional checkbox, url and switch
                    val rowPolicy = h0.t0_2.a(h0.i_2.a, u1.c_2.p, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = u1.a_2.c(composer, clickMod)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.w(composer, rowLocals, setLocals)
                    if (composer.S || composer.K() != rowKey) {
                        sd.d_2.q(rowKey, composer, rowKey, setKey)
                    }
                    i1.b_2.w(composer, rowNodeModifier, setModifier)

                    // Both branches call composer.W with their own constant and then share the
                    // composer.p(false) after the if.
                    if (activity.selectionMode.value) {
                        composer.W(-1317000217)
                        var selectedSlot = composer.K()
                        if (selectedSlot === empty) {
                            // The checkbox state starts from rule.isChecked. Once stored, it is
                            // not read from the rule again on later passes.
                            selectedSlot = i1.b_2.s(rule.isChecked)
                            composer.h0(selectedSlot)
                        }
                        val selectedState = selectedSlot as MutableState<Any?>
                        val zero = 0f
                        // The checkbox gets 16, 0, 0, 0 through b_2.m, while the switch below gets
                        // 0, 8, 16, 8 through the same call.
                        val checkPadding = androidx.compose.foundation.layout.b_2.m(modifier, 16f, zero, zero, zero)
                        val selected = selectedState.value as Boolean
                        // Here the h calls run in rule-then-activity order, the reverse of the
                        // click key above, and both run every time.
                        val checkKey = composer.h(rule) or composer.h(activity)
                        var onSelectedChange = composer.K()
                        if (checkKey || onSelectedChange === empty) {
                            onSelectedChange = CheckChangeHandler(rule, activity, selectedState, 9)
                            composer.h0(onSelectedChange)
                        }
                        f1.u0_2.a(selected, onSelectedChange as (Boolean) -> Unit, checkPadding, false, null,
                            composer, 384, 56)
                    } else {
                        composer.W(-1334086642)
                    }

                    composer.p(false)
                    val fontSize = com.bumptech.glide.f_2.R(14)
                    val textColor = AppColors.scheme.textColor
                    // As in kind 0, the literal weight keeps this branch from running.
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val horizontal = 16f
                    val vertical = 8f
                    // The URL text takes the leftover row width and gets 16 and 8 through b_2.k,
                    // so it sits between the optional checkbox and the switch.
                    f1.o8_2.b(rule.url, androidx.compose.foundation.layout.b_2.k(element, horizontal, vertical),
                        textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)

                    var enabledSlot = composer.K()
                    if (enabledSlot === empty) {
                        // The switch state is seeded once from rule.enabled. Later changes to
                        // rule.enabled are not picked up while the stored object is returned.
                        enabledSlot = i1.b_2.s(rule.enabled)
                        composer.h0(enabledSlot)
                    }
                    val enabledState = enabledSlot as MutableState<Any?>
                    val enablePadding = androidx.compose.foundation.layout.b_2.m(modifier, 0f, vertical, horizontal,
                        vertical)
                    val switchColors = f1.v_2.n(AppColors.scheme.accentColor, composer)
                    val enabled = enabledState.value as Boolean
                    val ruleChanged = composer.h(rule)
                    var onEnabledChange = composer.K()
                    if (ruleChanged || onEnabledChange === empty) {
                        // UrlToggleAction gets flag 1 here. A new one is built whenever
                        // composer.h(rule) returns true, so it always refers to the current rule.
                        onEnabledChange = UrlToggleAction(rule, enabledState, 1)
                        composer.h0(onEnabledChange)
                    }
                    androidx.compose.material3.a_2.a(enabled, onEnabledChange as (Boolean) -> Unit, enablePadding,
                        null, false, switchColors, composer, 384, 88)
                    composer.p(true)
                    f1.v_2.d(null, 0.0f, ColorPalette.dividerColor, composer, 384, 3)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            2 -> {
                val index = p2 as Int
                val composer = p3 as i1.s_2
                val given = p4 as Int
                // This is the same flag rule as kind 0, written as one expression. When 0x30 is
                // clear the result is given or 16 or 32; otherwise it is given unchanged.
                val changed = if ((given and 0x30) == 0) given or (if (!composer.d(index)) 16 else 32) else given
                if (composer.N(changed and 1, (changed and 0x91) != 144)) {
                    // Kind 2 repeats kind 0's app row on activity.urlFilter, whose elements supply
                    // appIcon, appName and isSelected in the same way.
                    val app = activity.urlFilter[index]
                    // Column holding the row and its divider
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val columnPolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnNodeModifier = u1.a_2.c(composer, columnModifier)
                    val nodeFactory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t2.i_2.e
                    i1.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t2.i_2.d
                    i1.b_2.w(composer, columnLocals, setLocals)
                    val setKey = t2.i_2.f
                    if (composer.S || composer.K() != columnKey) {
                        sd.d_2.q(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.w(composer, columnNodeModifier, setModifier)
                    // Row with icon, name and switch
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = h0.t0_2.a(h0.i_2.a, u1.c_2.p, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = u1.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.w(composer, rowLocals, setLocals)
                    if (composer.S || composer.K() != rowKey) {
                        sd.d_2.q(rowKey, composer, rowKey, setKey)
                    }
                    i1.b_2.w(composer, rowNodeModifier, setModifier)
                    val bitmap = kc.u1_2.O(app.appIcon)
                    val image = b2.g_2(bitmap)
                    val padding = 8f
                    val iconModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding)
                    val iconSize = 40f
                    com.bumptech.glide.c_2.b(image,
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(iconModifier,
                            iconSize), iconSize), composer, 432, 248)
                    val fontSize = com.bumptech.glide.f_2.R(14)
                    val textColor = AppColors.scheme.textColor
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    f1.o8_2.b(app.appName, LayoutWeightElement(1.0f, true), textColor, fontSize, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 24576, 0, 262120)
                    var selectedSlot = composer.K()
                    if (selectedSlot === empty) {
                        selectedSlot = i1.b_2.s(app.isSelected)
                        composer.h0(selectedSlot)
                    }
                    val selected = selectedSlot as MutableState<Any?>
                    val switchModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding)
                    val switchColors = f1.v_2.n(AppColors.scheme.accentColor, composer)
                    val checked = selected.value as Boolean
                    val appChanged = composer.h(app)
                    var onCheckedChange = composer.K()
                    if (appChanged || onCheckedChange === empty) {
                        // Flag 1 is the only difference from kind 0's AppToggleAction call.
                        onCheckedChange = AppToggleAction(app, selected, 1)
                        composer.h0(onCheckedChange)
                    }
                    androidx.compose.material3.a_2.a(checked, onCheckedChange as (Boolean) -> Unit, switchModifier,
                        null, false, switchColors, composer, 384, 88)
                    composer.p(true)
                    f1.v_2.d(null, 0.0f, ColorPalette.dividerColor, composer, 384, 3)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            else -> {
                // Here p2 is a page number and p4 is not read. Pages 0, 1 and 2 call renderBody,
                // renderFooter and renderSearchBar with 0.
                val page = p2 as Int
                val composer = p3 as i1.s_2
                when (page) {
                    0 -> { composer.W(-76148698); activity.renderBody(0, composer) }
                    1 -> { composer.W(-76147448); activity.renderFooter(0, composer) }
                    2 -> { composer.W(-76146142); activity.renderSearchBar(0, composer) }
                    else -> composer.W(1921807465)
                }
                // Every page ends here after its own composer.W call, including numbers above 2
                // that draw nothing.
                composer.p(false)
            }
        }
    }
}
