/*
 * Supplies two composable bodies for the main activity's scaffold. One emits a navigation bar item
 * for each menu entry, marks it selected from the NavHostController's current back stack entry and
 * navigates on click. The other hands the scaffold's padding and the controller to
 * activity.mainContent. Which body runs depends only on which public constructor built the object.
 */
package elrorix.main.ui

import androidx.navigation.NavHostController
import actions.NavigateAction
import dl.g0_2
import app.ui3.l4_2
import app.ui3.v_2
import g6.e_2
import g6.q_2
import app.ui.layout.o0_2
import app.ui.layout.v0_2
import i1.s_2
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import ui.theme.AppColors

/**
 * Composable content used by [ElroRixMainActivity]: the navigation bar items (id 0)
 * and the scaffold body (id 1).
 */
class NavigationBarContent private constructor(
    val id: Int,
    val state: NavHostController,
    val activity: ElroRixMainActivity
) : qk.c_2 {

    /**
     * The two public constructors differ only in argument order: (state, activity) builds id 0,
     * the item list, and (activity, state) builds id 1, the body.
     */
    constructor(state: NavHostController, activity: ElroRixMainActivity) : this(0, state, activity)

    constructor(activity: ElroRixMainActivity, state: NavHostController) : this(1, state, activity)

    override fun a(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (id) {
            0 -> {
                val scope = receiver as v0_2
                val composer = composerArg as s_2
                var flags = flagsArg as Int
                // When bits 1 and 2 are both clear, one of them is set from composer.f(scope): 4
                // when it reports true, else 2. For example, flags 0 becomes 4 or 2, which gives
                // (flags and 19) of 0 or 2, so the body runs.
                if ((flags and 6) == 0) {
                    flags =
                        flags or if (composer.f(scope)) 4 else 2
                }
                if (composer.N(
                        flags and 1,
                        (flags and 19) != 18
                    )
                ) {
                    // The current back stack entry is read from a state built over state.b.z. It
                    // may be null, and then currentDestination is null and no item is selected.
                    val navBackStackEntry = i1.b_2.k(
                        g0_2(state.b.z),
                        null,
                        null,
                        composer,
                        48,
                        2
                    ).value as e_2?
                    val currentDestination: q_2? = navBackStackEntry?.b
                    val navItems =
                        activity.getMenuItems()
                    for (item in navItems) {
                        // An item is selected when any destination in the current hierarchy has its route
                        val selected =
                            currentDestination?.let { com.bumptech.glide.e_2.y(it)?.any { destination ->
                                (destination as q_2).b.e as String? == item.first
                            } } ?: false
                        val colors = v_2.m(AppColors.Default.navItem,
                            composer
                        )
                        // The three checks are joined with the non-short-circuit or, so f(item),
                        // h(activity) and h(state) are all called on every pass. A new
                        // NavigateAction with id 4 is stored through h0 only when one of them
                        // reports true or K() returns the i1.n_2.a marker.
                        val changed = composer.f(item) or composer.h(activity) or composer.h(state)
                        var onClick = composer.K()
                        if (changed || onClick === i1.n_2.a) {
                            onClick = NavigateAction(item, activity, state, 4)
                            composer.h0(onClick)
                        }
                        // The icon and label come from Function4LambdaImpl with ids 0 and 1 for
                        // this item. The last argument is (flags and 0xe) or 0x180c00; for
                        // example, flags 4 gives 0x180c04.
                        l4_2.b(
                            scope, selected, onClick as Function0<*>,
                            q1.d_2.e(-1943702378, Function4LambdaImpl(item, 0),
                                    composer),
                            null, false,
                            q1.d_2.e(177849945, Function4LambdaImpl(item, 1),
                                composer),
                            false, colors, composer, flags and 0xe or 0x180c00
                        )
                    }
                } else {
                    composer.Q()
                }
            }
            else -> {
                val padding = receiver as o0_2
                val composer = composerArg as s_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags =
                        flags or if (composer.f(padding)) 4 else 2
                }
                if (composer.N(
                        flags and 1,
                        (flags and 19) != 18
                    )
                ) {
                    // Only bits 1 to 3 of the flags are passed on, so with flags 4 mainContent
                    // receives 4.
                    activity.mainContent(padding, state, composer, flags and 0xe)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
