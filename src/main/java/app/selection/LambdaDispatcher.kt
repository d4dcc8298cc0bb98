/*
 * Turns one two-argument function object into many different callbacks, choosing the body by the
 * integer switchId given at construction. The two stored arguments (arg1, arg2) are cast in each
 * branch to the types that branch needs, and the two call arguments (p1, p2) are cast the same
 * way. Most branches treat p1 as the composer and either forward to another composable or build a
 * layout inline. Callers must pair each switchId with arguments of the matching types, since a
 * mismatch only fails at cast time.
 */
package app.selection

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.drawable.Drawable

import composecases.LayoutWeightElement

import app.selection.b2_2
import app.selection.e3_2
import app.selection.f0_2
import app.selection.z0_2

import content.ContentLambda

import app.ui3.f7_2
import app.ui3.m4
import app.ui3.o8_2
import app.ui3.s5_2

import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.AppInfo

import kotlin.coroutines.CoroutineContext

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import jp.velberia.adblock.R
import screens.IndexSelectLambda
import screens.ScreenComposables
import theme.Theme
import tv.TvTabScreens
import video.YoutubeVideo as VideoItem

/**
 * Several composable and callback lambdas merged into one class; [switchId] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val switchId: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that reorders its arguments into (switchId, arg1, arg2) and discards
     * the Int in second position, so callers using either argument order build the same
     * dispatcher.
     */
    constructor(arg1: Any?, unused: Int, switchId: Int, arg2: Any?) : this(switchId, arg1, arg2)

    /**
     * Every branch except 14 returns Unit. Branch 14 returns the measure result. Any switchId
     * outside 0 to 21 falls to the else branch, which casts arg1 to u0.q_2, so an unknown id fails
     * with a ClassCastException unless its arguments happen to fit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once per call and shared by all branches. empty is compared by
        // identity against the value from composer.K() to tell whether a callback must be created
        // and stored with h0.
        val modifier = u1.p_2.a
        val empty = i1.n_2.a
        // Each branch uses its own fixed cast of arg1, arg2, p1 and p2; the comment above each
        // branch names what those arguments must be.
        when (switchId) {
            // p1 is an r0.a_2 and p2 a Context here, not a composer. The selection data in arg1
            // supplies the flag, text, optional range and p.i passed on to f0_2.a.
            0 -> {
                val p = arg1 as e3_2
                val viewModelScope = arg2 as al.d0_2
                val scope = p1 as r0.a_2
                val context = p2 as Context
                val booleanValue = p.l.value as Boolean
                val text = p.l()?.b
                var range: e3.l0_2? = null
                val v = p.v
                // The range stays null when p.v is null, and f0_2.a then receives no range.
                if (v != null) {
                    // Both ends of the packed range go through the offset mapping
                    val packed = v.a
                    val mapping = p.b
                    // The high 32 bits and low 32 bits of packed are mapped separately and
                    // repacked. For example, packed = (5 shl 32) or 9 yields ends 5 and 9, which
                    // are then each passed through mapping.b before e3.d0_2.b combines them.
                    val mapped = e3.d0_2.b(mapping.b((packed shr 32).toInt()), mapping.b((packed and 0xffffffffL).toInt()))
                    range = e3.l0_2(mapped)
                }
                // The trailing z0_2 callback captures the same p, viewModelScope and context, so
                // it acts on the state that was read above.
                f0_2.a(scope, context, booleanValue, text, range, p.i, z0_2(p, viewModelScope, context, 1))
                return Unit
            }

            // Wraps the activity's history-item composable in a lambda and invokes it with the
            // composer in p1. i1.b_2.z(1) is passed as the second argument, in the same way as
            // branches 4, 5, 7 to 9, 11, 12, 16 and 21.
            1 -> {
                val activity = arg1 as ElroRixBrowserHistoryActivity
                val data = arg2 as BrowserHistoryData
                (@Composable { activity.ShowHistoryItem(data) } as Function2<Any?, Any?, Any?>).invoke(p1, i1.b_2.z(1))
                return Unit
            }

            2 -> {
                val activity = arg1 as ElroRixBrowserHistoryActivity
                val isEditMode = arg2 as MutableState<Any?>
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                // The second argument to N is true unless the low two bits of changed equal 2. For
                // example, changed = 2 gives false and changed = 3 gives true. When N returns
                // false, the body is skipped and Q is called instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val changedActivity = composer.h(activity)
                    var onClick = composer.K()
                    // The click callback is rebuilt only when h reports the activity changed or
                    // nothing has been stored yet. isEditMode is not part of this check, so a
                    // stored callback keeps the MutableState it first captured.
                    if (changedActivity || onClick === empty) {
                        onClick = ActionLambda(5, activity, isEditMode)
                        composer.h0(onClick)
                    }
                    f1.v_2.e(1572864, null, null, composer, onClick as () -> Unit, ScreenComposables.historyBarContent, null, false)
                } else {
                    composer.Q()
                }
                return Unit
            }

            // Same structure as branch 2, but for the download list: a different activity type,
            // ActionLambda id 7 instead of 5, and the download bar content.
            3 -> {
                val activity = arg1 as ElroRixDownloadListActivity
                val isEditMode = arg2 as MutableState<Any?>
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val changedActivity = composer.h(activity)
                    var onClick = composer.K()
                    if (changedActivity || onClick === empty) {
                        onClick = ActionLambda(7, activity, isEditMode)
                        composer.h0(onClick)
                    }
                    f1.v_2.e(1572864, null, null, composer, onClick as () -> Unit, ScreenComposables.downloadBarContent, null, false)
                } else {
                    composer.Q()
                }
                return Unit
            }

            // Forwards the modifier and the one-argument callback to me.l_2.a together with the
            // composer from p1. p2 is not used.
            4 -> {
                val itemModifier = arg1 as u1.s_2
                val function = arg2 as Function1<Any?, Unit>
                me.l_2.a(itemModifier, function, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            5 -> {
                val selection = arg1 as c0.e_2
                val text = arg2 as c0.c_2
                selection.a(text, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            // Builds the feedback form: an outer column, an inner column of five radio rows, and a
            // trailing checkbox row. selectedIndex holds which option is chosen and isChecked
            // holds the checkbox state. Each a0 call is later balanced by a p(true), and the W
            // group by p(false), so adding or removing a node call must keep that pairing.
            6 -> {
                val selectedIndex = arg1 as MutableIntState
                val isChecked = arg2 as MutableState<Any?>
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                val centerVertically = u1.c_2.p
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val top = h0.i_2.c
                    val start = u1.c_2.r
                    val columnPolicy = h0.p_2.a(top, start, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, fillModifier)
                    val constructor = t2.i_2.b
                    composer.a0()
                    // The node is created with the constructor when S is set. Otherwise k0 is
                    // called. The same choice repeats for every node this branch builds.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = t2.i_2.e
                    i1.b_2.w(composer, columnPolicy, setPolicy)
                    val setLocalMap = t2.i_2.d
                    i1.b_2.w(composer, localMap, setLocalMap)
                    val setKeyHash = t2.i_2.f
                    // The hash is written only when S is set or the stored value differs from
                    // hashCode, so an unchanged hash is not rewritten on later passes.
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.w(composer, materialized, setModifier)

                    // The inner column gets its own policy, hash, local map and materialized
                    // modifier. It reuses the setters read for the outer column, because they are
                    // the same t2.i_2 fields.
                    val innerModifier = composecases.ModifierKt.I(modifier)
                    val innerPolicy = h0.p_2.a(top, start, composer, 0)
                    val innerHash = composer.T.hashCode()
                    val innerLocalMap = composer.l()
                    val innerMaterialized = u1.a_2.c(composer, innerModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, innerPolicy, setPolicy)
                    i1.b_2.w(composer, innerLocalMap, setLocalMap)
                    if (composer.S || composer.K() != innerHash) {
                        sd.d_2.q(innerHash, composer, innerHash, setKeyHash)
                    }
                    i1.b_2.w(composer, innerMaterialized, setModifier)

                    // One radio row per feedback option
                    composer.W(1753595176)
                    // Index runs 0 to 4. Each row is both radio-selectable and label-clickable,
                    // and both paths update selectedIndex.
                    for (index in 0 until 5) {
                        val rowPolicy = h0.t0_2.a(h0.i_2.a, centerVertically, composer, 48)
                        val rowHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowMaterialized = u1.a_2.c(composer, modifier)
                        val rowConstructor = t2.i_2.b
                        composer.a0()
                        if (composer.S) {
                            composer.k(rowConstructor)
                        } else {
                            composer.k0()
                        }
                        i1.b_2.w(composer, rowPolicy, t2.i_2.e)
                        i1.b_2.w(composer, rowLocalMap, t2.i_2.d)
                        val rowKeyHash = t2.i_2.f
                        if (composer.S || composer.K() != rowHash) {
                            sd.d_2.q(rowHash, composer, rowHash, rowKeyHash)
                        }
                        i1.b_2.w(composer, rowMaterialized, t2.i_2.c)
                        // A row shows as selected only when its index equals the stored int. For
                        // example, with intValue 2 only the third row is selected, and -1 would
                        // select none.
                        val selected = selectedIndex.intValue == index
                        val changedIndex = composer.d(index)
                        var onSelect = composer.K()
                        // The select callback is recreated when d reports that index changed or
                        // nothing is stored. Its mode argument 1 distinguishes it from the label's
                        // mode 2 below.
                        if (changedIndex || onSelect === empty) {
                            onSelect = IndexSelectLambda(index, selectedIndex, 1)
                            composer.h0(onSelect)
                        }
                        s5_2.a(selected, onSelect as () -> Unit, null, false, null, composer, 0)
                        // Index 0 to 3 map to feedback strings 1 to 4. Any other index, which in
                        // this loop is only 4, uses string 5.
                        val label = z2.f_2.b(
                            when (index) {
                                0 -> R.string.support_feedback_1
                                1 -> R.string.support_feedback_2
                                2 -> R.string.support_feedback_3
                                3 -> R.string.support_feedback_4
                                else -> R.string.support_feedback_5
                            },
                            composer
                        )
                        val fontSize = 14.sp
                        val changedLabelIndex = composer.d(index)
                        var onLabelClick = composer.K()
                        if (changedLabelIndex || onLabelClick === empty) {
                            // Same recreation rule as the radio callback, but with mode 2, so the
                            // label click updates the selection separately from the radio button.
                            onLabelClick = IndexSelectLambda(index, selectedIndex, 2)
                            composer.h0(onLabelClick)
                        }
                        o8_2.b(label, androidx.compose.foundation.a_2.d(modifier, null, onLabelClick as () -> Unit, 15), 0L, fontSize, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124)
                        // Closes the row opened by a0 in this iteration.
                        composer.p(true)
                    }
                    // p(false) ends the group started by W before the loop, and the following
                    // p(true) closes the inner column.
                    composer.p(false)
                    composer.p(true)

                    // Trailing row with a checkbox
                    val checkPolicy = h0.t0_2.a(h0.i_2.a, centerVertically, composer, 48)
                    val checkHash = composer.T.hashCode()
                    val checkLocalMap = composer.l()
                    val checkMaterialized = u1.a_2.c(composer, modifier)
                    val checkConstructor = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(checkConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, checkPolicy, t2.i_2.e)
                    i1.b_2.w(composer, checkLocalMap, t2.i_2.d)
                    val checkKeyHash = t2.i_2.f
                    if (composer.S || composer.K() != checkHash) {
                        sd.d_2.q(checkHash, composer, checkHash, checkKeyHash)
                    }
                    i1.b_2.w(composer, checkMaterialized, t2.i_2.c)
                    // The checkbox value is cast to Boolean, so isChecked must hold a non-null
                    // Boolean or the cast throws.
                    val booleanValue = isChecked.value as Boolean
                    var onCheckedChange = composer.K()
                    // Unlike the other callbacks, this one is created only when the slot is empty.
                    // It is never rebuilt for a change of isChecked, because it captures the state
                    // holder rather than its value.
                    if (onCheckedChange === empty) {
                        onCheckedChange = ValueSetterLambda(isChecked, 5)
                        composer.h0(onCheckedChange)
                    }
                    f1.u0_2.a(booleanValue, onCheckedChange as (Any?) -> Unit, null, false, null, composer, 48, 60)
                    o8_2.b(z2.f_2.b(R.string.support_feedback_add_log, composer), null, 0L, 14.sp, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                    // The first p(true) closes the checkbox row and the second closes the outer
                    // column opened at the start of the branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            7 -> {
                val feedbackClick = arg1 as f1.i1_2
                val it = arg2 as com.google.firebase.messaging.s_2
                feedbackClick.a(it, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            8 -> {
                val viewModel = arg1 as f1.j1_2
                val it = arg2 as m4
                viewModel.a(it, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            9 -> {
                val uiState = arg1 as f1.o1_2
                val onClick = arg2 as f7_2
                uiState.a(onClick, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            // Not a composable. It copies each p2 element into contexts at index.element and then
            // increments that index. The array must have room for every call: with a length of 3,
            // a fourth call throws ArrayIndexOutOfBoundsException. p1 is not used.
            10 -> {
                val contexts = arg1 as Array<CoroutineContext>
                val index = arg2 as kotlin.jvm.internal.Ref.IntRef
                val element = p2 as CoroutineContext.Element
                contexts[index.element++] = element
                return Unit
            }

            11 -> {
                val ids = arg1 as List<*>
                val items = arg2 as Collection<*>
                composecases.ComposableKt.e(ids, items, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            12 -> {
                val first = arg1 as r1.c_2
                val second = arg2 as q1.c_2
                composecases.ComposableKt.g(first, second, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            // Dispatches on the runtime type of p2. i1.j_2 values go to the dispatcher's f.
            // i1.z1_2 values are stored at slot and handed to dispatcher.e, unless their field a
            // is an i1.p_2. i1.s1_2 values are stored and then have d called. Any other type is
            // ignored.
            13 -> {
                val dispatcher = arg1 as hd.b_2
                val slots = arg2 as i1.h2_2
                val slot = p1 as Int
                if (p2 is i1.j_2) {
                    (dispatcher.f as k1.e_2).b(p2)
                } else if (p2 is i1.z1_2) {
                    if (p2.a !is i1.p_2) {
                        i1.t_2.f(slots, slot, p2)
                        dispatcher.e(p2)
                    }
                } else if (p2 is i1.s1_2) {
                    i1.t_2.f(slots, slot, p2)
                    p2.d()
                }
                return Unit
            }

            // This is the only branch whose result is returned. It builds a k0.x_2 from the state
            // and scope in p1 and passes it, with the value constraints.a taken from p2, to
            // measure.a.
            14 -> {
                val state = arg1 as k0.s_2
                val measure = arg2 as k0.w_2
                val scope = p1 as r2.q1_2
                val constraints = p2 as q3.a_2
                return measure.a(k0.x_2(state, scope), constraints.a)
            }

            // ref holds the last position already accounted for, so only the difference is sent
            // on. For example, if ref is 10 and p1 is 25, the delta is 15. If 12 is consumed, ref
            // becomes 22, and a later call with 25 sends 3.
            15 -> {
                val ref = arg1 as kotlin.jvm.internal.Ref.FloatRef
                val scrollerState = arg2 as d0.j0_2
                val value = p1 as Float
                val delta = value - ref.element
                val consumed = (scrollerState.b as d0.e2_2).a(delta)
                // ref advances by the consumed amount rather than to value, so any part that was
                // not consumed is offered again on the next call.
                ref.element += consumed
                return Unit
            }

            16 -> {
                val fragment = arg1 as ElroRixYoutubeListFragment
                val video = arg2 as VideoItem
                (@Composable { fragment.videoItem(video) } as Function2<Any?, Any?, Any?>).invoke(p1, i1.b_2.z(1))
                return Unit
            }

            17 -> {
                val activity = arg1 as TVMainActivity
                val latestVersion = arg2 as String
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                // screenNavigator is reassigned on every pass that is not skipped, so the activity
                // always sees the controller returned by this composition.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val navController = im.f_2.G(arrayOf<g6.c0_2>(), composer)
                    activity.screenNavigator = navController
                    Theme.AppTheme(false, q1.d_2.e(2030790444, ContentLambda(navController, latestVersion, activity, 9), composer), composer, 48)
                    val changedRefs = composer.h(activity) or composer.h(navController)
                    var onBack = composer.K()
                    // The back callback is rebuilt when either the activity or the nav controller
                    // changes, because it captures both of them.
                    if (changedRefs || onBack === empty) {
                        onBack = ActionLambda(27, activity, navController)
                        composer.h0(onBack)
                    }
                    composecases.BackHandlerKt.a(onBack as () -> Unit, composer, 6)
                } else {
                    composer.Q()
                }
                return Unit
            }

            // Builds one app row: a 40-unit icon, the name filling the remaining width through a
            // weight of 1 with fill set, and a checkbox bound to isCheck.
            18 -> {
                val model = arg1 as AppInfo
                val isCheck = arg2 as MutableState<Any?>
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val centerVertically = u1.c_2.p
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = h0.t0_2.a(h0.i_2.a, centerVertically, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, fillModifier)
                    val constructor = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, rowPolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setKeyHash = t2.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    f7.s_2.b(model.appIcon, androidx.compose.foundation.layout.c_2.i(modifier, 40), composer)
                    val appName = model.appName
                    val color = Theme.colors.g()
                    val fontSize = 16.sp
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, 8, 0.0f, 2)
                    // The condition compares two constants and always evaluates to false, so the
                    // error call inside is never reached.
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    x6.s2_2.b(appName, paddedModifier.d(LayoutWeightElement(1.0f, true)), color, fontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 131056)
                    val booleanValue = isCheck.value as Boolean
                    var onCheckedChange = composer.K()
                    // As in branch 6, the checkbox callback is stored once and captures the
                    // isCheck holder, so later value changes do not require rebuilding it.
                    if (onCheckedChange === empty) {
                        onCheckedChange = ValueSetterLambda(isCheck, 8)
                        composer.h0(onCheckedChange)
                    }
                    x6.f2_2.a(booleanValue, onCheckedChange as (Any?) -> Unit, null, false, null, composer, 48)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            // The tab index selects the content. 0 shows the first tab, 1 shows the second, and
            // any other value opens an empty group. Each path opens a group with its own key and
            // closes it with p(false), so switching tabs changes which group is present.
            19 -> {
                val activity = arg1 as TVMainActivity
                val uiState = arg2 as MutableIntState
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val tab = uiState.intValue
                    if (tab != 0) {
                        if (tab != 1) {
                            composer.W(-1357225601)
                        } else {
                            composer.W(-2121892019)
                            (@Composable { TvTabScreens.SecondTab(activity) } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        }
                        composer.p(false)
                    } else {
                        composer.W(-2121892915)
                        (@Composable { TvTabScreens.FirstTab(activity) } as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }

            // Forwards the screen size and top bar content. It passes i1.b_2.z(49) rather than
            // z(1), the same value the else branch uses.
            20 -> {
                val screenSize = arg1 as b2_2
                val topBarContent = arg2 as q1.c_2
                p0.n0_2.e(screenSize, topBarContent, p1 as i1.s_2, i1.b_2.z(49))
                return Unit
            }

            21 -> {
                val request = arg1 as s0.g_2
                val state = arg2 as s0.c_2
                u0.k.a(request, state, p1 as i1.s_2, i1.b_2.z(1))
                return Unit
            }

            else -> {
                // Reached for switchId 22 and for every id not listed above. It renders the
                // drawable through p.b.
                val p = arg1 as u0.q_2
                val drawable = arg2 as Drawable
                p.b(drawable, p1 as i1.s_2, i1.b_2.z(49))
                return Unit
            }
        }
    }
}
