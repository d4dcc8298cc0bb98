/*
 * Holds two three-argument composable bodies, and which one runs depends on the order of the
 * constructor's parameters. Kind 0 draws the fragment's Tab content and two dialogs driven by
 * fragment.loading and fragment.query, and it keeps a dismiss callback stored in the composer.
 * Kind 1 emits one l4_2 item for each entry of fragment.mItems and marks an item selected from the
 * current back-stack entry's destination. Each item gets its own stored click callback. Both
 * bodies first complete the changed flags from the scope argument, then decide whether to draw or
 * call Q.
 */
package youtube.elrorix.lambda

import androidx.navigation.NavHostController
import app.selection.LambdaDispatcher2
import android.text.TextUtils
import app.ui.lambda.AdBlockDialogs
import dl.g0_2
import app.ui3.l4_2
import app.ui3.v_2
import app.ui.layout.o0_2
import app.ui.layout.v0_2
import elrorix.main.ui.PairLambda
import i1.s_2
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import ui.theme.AppColors
import qk.ComposeFunction3

class YoutubeListComposables : ComposeFunction3 {
    val kind: Int
    /**
     * Despite its name, this holds a NavHostController; kind 1 reads viewModel.b.z from it and
     * passes it to every click callback.
     */
    val viewModel: NavHostController
    val fragment: ElroRixYoutubeListFragment

    /**
     * With the controller first, kind is 1; only the order of the parameters tells the two
     * constructors apart.
     */
    constructor(viewModel: NavHostController, fragment: ElroRixYoutubeListFragment) {
        kind = 1
        this.viewModel = viewModel
        this.fragment = fragment
    }

    constructor(fragment: ElroRixYoutubeListFragment, viewModel: NavHostController) {
        kind = 0
        this.fragment = fragment
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A result of composer.K() that is identical to this value makes either body build a new
        // callback and store it with h0.
        val empty = i1.n_2.a
        when (kind) {
            0 -> {
                val query = fragment.query
                val scope = p1 as o0_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // When bits 1 and 2 are both clear, they are filled from composer.f(scope), with 4
                // for true and 2 for false; for example, changed 0 becomes 4 if f returns true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and the second argument is false only when
                // they equal 18. For example, changed 0x16 gives false and changed 0x14 gives
                // true.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 of changed (mask 0xe) are passed on to Tab.
                    fragment.Tab(scope, viewModel, composer, changed and 0xe)
                    AdBlockDialogs.showPermissionDialog(fragment.loading.value, composer, 0)
                    // TextUtils.isEmpty treats both null and "" as empty, so hasQuery is false in
                    // either case.
                    val hasQuery = !TextUtils.isEmpty(query.value)
                    val queryText = query.value
                    val invalid = composer.h(fragment)
                    // remembered dismiss callback
                    var onDismiss = composer.K()
                    // The stored ClientFactory is reused unless composer.h(fragment) returns true
                    // or nothing but empty comes back from K().
                    if (invalid || onDismiss === empty) {
                        onDismiss = ClientFactory(fragment, 0)
                        composer.h0(onDismiss)
                    }
                    AdBlockDialogs.showToggleDialog(hasQuery, queryText, onDismiss as () -> Unit, composer, 0)
                } else {
                    composer.Q()
                }
            }

            else -> {
                val rowScope = p1 as v0_2
                val composer = p2 as s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(rowScope)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val backStackFlow = viewModel.b.z
                    // The back-stack flow is wrapped in g0_2, and its current value is cast to a
                    // nullable g6.e_2. A null entry leaves destination null, and every item is
                    // then drawn unselected.
                    val entry = i1.b_2.k(g0_2(backStackFlow), null, null, composer, 48, 2).value as g6.e_2?
                    val destination = entry?.b
                    for (pair in fragment.mItems) {
                        // selected when the destination or one of its parents has the item's route
                        val selected = destination?.let { com.bumptech.glide.e_2.y(it) }
                            ?.any { it.b.e == pair.first } == true
                        val colors = v_2.m(AppColors.palette.navigationItemColor, composer)
                        // Using or instead of || makes both h(viewModel) and f(pair) run on every
                        // pass, even when the first returns true.
                        val invalid = composer.h(viewModel) or composer.f(pair)
                        // remembered click callback
                        var onClick = composer.K()
                        if (invalid || onClick === empty) {
                            // Each item's callback captures the controller and that item's pair,
                            // so changing either one rebuilds it.
                            onClick = LambdaDispatcher2(26, viewModel, pair)
                            composer.h0(onClick)
                        }
                        // The pair feeds both PairLambda contents, with kinds 2 and 3, and the
                        // last argument keeps bits 1 to 3 of changed together with a fixed set of
                        // bits.
                        l4_2.b(
                            rowScope,
                            selected,
                            onClick as () -> Unit,
                            q1.d_2.e(-1684767654, PairLambda(pair, 2), composer),
                            null,
                            false,
                            q1.d_2.e(927697143, PairLambda(pair, 3), composer),
                            false,
                            colors,
                            composer,
                            (changed and 0xe) or 0x180c00
                        )
                    }
                } else {
                    composer.Q()
                }
            }
        }
        // Both kinds return Unit, whether they drew or called Q.
        return Unit
    }
}
