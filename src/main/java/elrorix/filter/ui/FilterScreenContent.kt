/*
 * Builds the composable tree of the black list screen, one piece per mode, and the modes call each
 * other. Mode 3 wraps mode 4 in AppTheme.Theme. Mode 4 passes mode 5 to d6_2.a as the top bar and
 * FilterBarContent mode 0 as the body. Mode 5 gives t_2.b mode 6 as the navigation icon and
 * FilterBarContent mode 1 as the actions. Modes 0 and 1 are the dialog's confirm and dismiss
 * buttons, and mode 2 is its body. Each branch calls N with the change bits first and falls back
 * to Q when N returns false.
 */
package elrorix.filter.ui

import app.ui3.a8_2
import app.ui3.a9_2
import app.ui3.d6_2
import app.ui3.d8_2
import app.ui3.i8
import app.ui3.o8_2
import app.ui3.t_2
import app.ui3.v_2
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.R
import ui.theme.AppColors
import theme.AppTheme

/**
 * Composable parts of the black list screen:
 * 0 confirm button, 1 dismiss button, 2 dialog body, 3 themed screen,
 * 4 scaffold, 5 top app bar, any other mode the back button.
 */
class FilterScreenContent(
    @JvmField val activity: ElroRixBlackListActivity,
    @JvmField val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val empty = i1.n_2.a
        val b = activity
        when (mode) {
            0 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                // The mask 3 test is false only for changed 2, while changed 0 or 1 give true. The
                // same test guards every mode below.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(b)
                    var onConfirm = composer.K()
                    // The handler is rebuilt when h(b) is true or when K returns the i1.n_2.a
                    // marker, and it is then passed to h0. Otherwise the value from K is used.
                    // Mode 4 saves the dialog input.
                    if (activityChanged || onConfirm === empty) {
                        onConfirm = FilterDialogAction(b, 4)
                        composer.h0(onConfirm)
                    }
                    v_2.k(onConfirm as () -> Unit, null, false, null, null, null,
                        ComposableHolderRef.confirmButtonText, composer, 805306368)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(b)
                    var onDismiss = composer.K()
                    if (activityChanged || onDismiss === empty) {
                        // Mode 3 only closes the dialog and leaves urlList unchanged.
                        onDismiss = FilterDialogAction(b, 3)
                        composer.h0(onDismiss)
                    }
                    v_2.k(onDismiss as () -> Unit, null, false, null, null, null,
                        ComposableHolderRef.dismissButtonText, composer, 805306368)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Column with the description text and the URL input field
                    val modifier = u1.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    // From here to p(true) the steps run in a fixed order. First a0 is called,
                    // then k with the node factory when S is true or k0 otherwise. Next the
                    // measure policy, local map, key hash and modifier are written. The
                    // description text and the input field come after these and before p(true).
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, columnModifier)
                    val nodeFactory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setCompositeKeyHash = t2.i_2.f
                    // The key hash goes through sd.d_2.q when S is true or when the value from K
                    // differs from compositeKeyHash.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        sd.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    o8_2.b(z2.f_2.b(R.string.filter_dialog_detail, composer), null, AppTheme.colors.textColor, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    // The field shows searchText(), and its edits go to FilterListContent mode 0,
                    // which writes searchQuery.
                    val query = b.searchText()
                    val fieldColor = AppColors.textFieldColor
                    val primary = AppTheme.colors.primary
                    // The field colours use fieldColor in six positions and primary in two, and
                    // every other colour argument is 0L.
                    val colors: a8_2 = d8_2.c(fieldColor, fieldColor, 0L, 0L, 0L, 0L, fieldColor, null, primary,
                        primary, 0L, 0L, 0L, 0L, 0L, 0L, fieldColor, fieldColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        composer, 2122311420, 4095)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 16f, 1)
                    val activityChanged = composer.h(b)
                    var onValueChange = composer.K()
                    if (activityChanged || onValueChange === empty) {
                        onValueChange = FilterListContent(b, 0)
                        composer.h0(onValueChange)
                    }
                    i8.a(query, onValueChange as (Any?) -> Unit, fieldModifier, false, null,
                        ComposableHolderRef.inputLabel, null, null, null, true, 1, 0, null, colors, composer,
                        1573248, 3792824)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            3 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    AppTheme.Theme(true, q1.d_2.e(-731554247, FilterScreenContent(b, 4), composer), composer, 54)
                } else {
                    composer.Q()
                }
            }
            4 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The first lambda (mode 5) fills the top bar slot and the last one
                    // (FilterBarContent mode 0) fills the body, as the mode comment above
                    // describes.
                    d6_2.a(null, q1.d_2.e(-612971787, FilterScreenContent(b, 5), composer), null, null, null, 0,
                        0L, 0L, null, q1.d_2.e(-1039990198, FilterBarContent(b, 0), composer), composer,
                        805306416, 509)
                } else {
                    composer.Q()
                }
            }
            5 -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val title = ComposableHolderRef.topBarTitle
                    // The navigation icon and the actions are wrapped by q1.d_2.e with fixed keys,
                    // and the bar colour comes from AppTheme.colors.primary through a9_2.a.
                    val navigationIcon = q1.d_2.e(-1732517829, FilterScreenContent(b, 6), composer)
                    val actions = q1.d_2.e(1759698980, FilterBarContent(b, 1), composer)
                    t_2.b(title, null, navigationIcon, actions, 0.0f, null,
                        a9_2.a(AppTheme.colors.primary, composer), composer, 3462, 178)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val composer = composerArg as i1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(b)
                    var onBack = composer.K()
                    // Mode 2 calls finish() on the activity, so the back icon leaves the screen.
                    if (activityChanged || onBack === empty) {
                        onBack = FilterDialogAction(b, 2)
                        composer.h0(onBack)
                    }
                    v_2.e(1572864, null, null, composer, onBack as () -> Unit, ComposableHolderRef.backIcon,
                        null, false)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
