/*
 * Builds the whitelist screen by nesting instances of itself. Mode 3 wraps mode 8 in
 * AppTheme.provide; mode 8 passes mode 9 and FilterBarLambda mode 1 into d6_2.a; mode 9 passes the
 * title, mode 0 (back icon) and FilterBarLambda mode 0 into t_2.b. Modes 4 and 5 emit text
 * buttons, mode 6 emits the dialog body with detail text and an input field, and modes 1, 2 and 7
 * forward to activity render methods. Click handlers are WhiteListAction or FilterListLambda
 * instances stored via h0, and they are rebuilt when h reports the activity changed or K returns
 * the marker.
 */
package elrorix.filter.ui

import app.ui3.a9_2
import app.ui3.d6_2
import app.ui3.d8_2
import app.ui3.i8
import app.ui3.o8_2
import app.ui3.t_2
import app.ui3.v_2
import helpers.ComposeHelpers
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import ui.theme.AppColors
import theme.AppTheme

class FilterScreenLambda(@JvmField val activity: ElroRixWhiteListActivity, @JvmField val mode: Int) : Function2<Any?, Any?, Unit> {

    /**
     * The middle Int is ignored; this overload builds the same object as the primary constructor.
     */
    constructor(activity: ElroRixWhiteListActivity, unused: Int, mode: Int) : this(activity, mode)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // This marker is compared by identity against K results in several branches to decide
        // whether a handler must be built.
        val empty = i1.n_2.a
        when (mode) {
            0 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                // (changed and 3) != 2 is false only when the low two bits are exactly binary 10;
                // for example, changed = 2 gives false and changed = 3 gives true.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(activity)
                    var onClick = composer.K()
                    // The stored handler is replaced when h(activity) is true or nothing is
                    // stored, so a handler built around another activity instance is not reused.
                    if (activityChanged || onClick === empty) {
                        onClick = WhiteListAction(activity, 2)
                        composer.h0(onClick)
                    }
                    v_2.e(1572864, null, null, composer, onClick as Function0<Unit>, WhiteListComposables.backIcon, null, false)
                } else {
                    composer.Q()
                }
            }

            // Modes 1, 2 and 7 re-run the activity's composables on recomposition
            1 -> {
                val composer = composerArg as i1.s_2
                // z(1) is passed as the changed argument whatever changedArg holds, and changedArg
                // is not read in this branch or in modes 2 and 7.
                activity.renderSearchBar(i1.b_2.z(1), composer)
            }

            2 -> {
                val composer = composerArg as i1.s_2
                activity.renderBody(i1.b_2.z(1), composer)
            }

            3 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The theme content is this class again in mode 8, which builds the scaffold.
                    AppTheme.provide(true, q1.d_2.e(-544487323, FilterScreenLambda(activity, 8), composer), composer, 54)
                } else {
                    composer.Q()
                }
            }

            4 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(activity)
                    var onClick = composer.K()
                    if (activityChanged || onClick === empty) {
                        // Apart from using WhiteListAction 4 with confirmText here, versus
                        // WhiteListAction 5 with dismissText in mode 5, the two branches are
                        // identical.
                        onClick = WhiteListAction(activity, 4)
                        composer.h0(onClick)
                    }
                    v_2.k(onClick as Function0<Unit>, null, false, null, null, null, WhiteListComposables.confirmText, composer, 805306368)
                } else {
                    composer.Q()
                }
            }

            5 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(activity)
                    var onClick = composer.K()
                    if (activityChanged || onClick === empty) {
                        onClick = WhiteListAction(activity, 5)
                        composer.h0(onClick)
                    }
                    v_2.k(onClick as Function0<Unit>, null, false, null, null, null, WhiteListComposables.dismissText, composer, 805306368)
                } else {
                    composer.Q()
                }
            }

            // Column with the detail text and the single-line input field
            6 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = u1.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, columnModifier)
                    val factory = t2.i_2.b
                    // S chooses between k(factory) and k0. The measure policy, local map, key hash
                    // and materialized modifier are then passed on with their matching t2.i_2
                    // setters, and the p(true) at the end of this branch closes the sequence.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setKeyHash = t2.i_2.f
                    // The key hash is written only when S is true or the value from K differs from
                    // keyHash.
                    if (composer.S || composer.K() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    o8_2.b(z2.f_2.b(R.string.filter_dialog_detail, composer), null, AppTheme.current.bodyTextStyle, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138)
                    // The field shows currentSearchText(), while edits go to FilterListLambda mode
                    // 3, which writes activity.searchText.value.
                    val text = activity.currentSearchText()
                    val fieldColor = AppColors.fieldColor
                    val primaryColor = AppTheme.current.primaryColor
                    val colors = d8_2.c(fieldColor, fieldColor, 0L, 0L, 0L, 0L, fieldColor, null, primaryColor, primaryColor, 0L, 0L, 0L, 0L, 0L, 0L, fieldColor, fieldColor, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2122311420, 4095)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                        1.0f), 0.0f, 16.0f, 1)
                    val activityChanged = composer.h(activity)
                    var onValueChange = composer.K()
                    if (activityChanged || onValueChange === empty) {
                        // The same h/K check as the click handlers decides when a new
                        // FilterListLambda is stored.
                        onValueChange = FilterListLambda(activity, 3)
                        composer.h0(onValueChange)
                    }
                    i8.a(text, onValueChange as Function1<String, Unit>, fieldModifier, false, null, WhiteListComposables.searchPlaceholder, null, null, null, true, 1, 0, null, colors, composer,
                        1573248, 3792824)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            7 -> {
                val composer = composerArg as i1.s_2
                activity.renderFooter(i1.b_2.z(1), composer)
            }

            // Scaffold with the top bar and the padded content
            8 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // d6_2.a receives mode 9 for the top bar and FilterBarLambda mode 1 as its
                    // last lambda; that lambda passes the padding it receives to
                    // activity.renderContent.
                    d6_2.a(null, q1.d_2.e(-425904863, FilterScreenLambda(activity, 9), composer), null, null, null, 0, 0L, 0L, null,
                        q1.d_2.e(-852923274, FilterBarLambda(activity, 1), composer), composer, 805306416, 509)
                } else {
                    composer.Q()
                }
            }

            // Top bar with title, navigation icon and actions
            else -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val title = WhiteListComposables.title
                    val navigationIcon = q1.d_2.e(-1545450905, FilterScreenLambda(activity, 0), composer)
                    val actions = q1.d_2.e(1946765904, FilterBarLambda(activity, 0), composer)
                    // The bar color comes from a9_2.a applied to the theme's primaryColor.
                    t_2.b(title, null, navigationIcon, actions, 0.0f, null, a9_2.a(AppTheme.current.primaryColor, composer), composer, 3462, 178)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
