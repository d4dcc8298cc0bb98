/*
 * Two-argument lambdas whose behavior is chosen by variant, with four untyped captured values cast
 * per branch. Variants 0 and 1 are composable bodies that cache click actions in the composer's
 * slots. Variant 2 forwards to y_2.a, and variant 3 reacts to lifecycle events on the TV screen.
 * The zip variants (4 and higher) take the header id in p1 and the data size in p2, read from
 * source only when the id matches, and store timestamps into shared ObjectRef holders.
 */
package app.ui.lambda

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import al.d0_2
import al.g0_2
import androidx.lifecycle.Lifecycle
import app.ui3.t7_2
import app.ui3.v_2
import java.io.IOException
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.ui_tv.TVMainActivity
import foundation.f0_2
import foundation.w_2
import foundation.y_2
import kotlin.jvm.internal.Ref
import tv.TvStartTask

class ScopedActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments so modifier comes first and onClick second, matching the casts in
     * variant 2; the last Int is dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(onClick: () -> Unit, modifier: u1.s_2, state: f0_2, content: w_2, ignored: Int) :
        this(modifier, onClick, state, content, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared against values from K to tell an empty slot from a cached action.
        val empty = i1.n_2.a
        when (variant) {
            0 -> {
                val content = first as Function2<Any?, Any?, Any?>
                val onClick = second as () -> Unit
                val firstState = third as MutableIntState
                val secondState = fourth as MutableState<Any?>
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                // p2 carries the flags here, so the 3 bits are tested against 2: changed = 2 gives
                // false, while 0 or 3 gives true.
                if (composer.N(1 and changed, (changed and 3) != 2)) {
                    // `or` evaluates both f calls even when the first is true, unlike ||.
                    val invalid = composer.f(content) or composer.f(onClick)
                    var action = composer.K()
                    // A new DialogButtonAction is built and stored via h0 only when content or
                    // onClick changed or the slot is empty; otherwise the cached one is reused.
                    if (invalid || action === empty) {
                        val buttonAction = DialogButtonAction(content, onClick, firstState, secondState, 0)
                        composer.h0(buttonAction)
                        action = buttonAction
                    }
                    v_2.k(action as () -> Unit, null, false, null, null, null, DialogContents.buttonContent,
                        composer, 805306368)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val tabs = first as List<*>
                val activity = second as ElroRixWhiteListActivity
                val scope = third as d0_2
                val listState = fourth as l0.b_2
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Each tab item is a Number holding a string resource id; its index decides
                    // selection and keys the cached click action.
                    tabs.forEachIndexed { index, item ->
                        val titleRes = (item as Number).toInt()
                        val selected = activity.selectedTab.g() == index
                        // A change in scope, listState or the index forces a new ej.n_2 action for
                        // that tab.
                        val invalid = composer.h(scope) or composer.f(listState) or composer.d(index)
                        var onClick = composer.K()
                        if (invalid || onClick === empty) {
                            onClick = ej.n_2(index, scope, listState)
                            composer.h0(onClick)
                        }
                        t7_2.b(selected, onClick as () -> Unit, null, false,
                            q1.d_2.e(1189516866, aj.l_2(titleRes, 4), composer), 0L, 0L, composer, 24576)
                    }
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val onClick = second as () -> Unit
                val modifier = first as u1.s_2
                val state = third as f0_2
                val content = fourth as w_2
                val composer = p1 as i1.s_2
                y_2.a(onClick, modifier, state, content, composer, i1.b_2.z(1))
            }
            3 -> {
                val activity = first as TVMainActivity
                val scope = second as d0_2
                val firstState = third as s1.o_2
                val secondState = fourth as s1.o_2
                val event = p2 as Lifecycle.Event
                // isFirstStart is cleared before launching, so only the first ON_START starts
                // TvStartTask; later starts and other events do nothing.
                if (event == Lifecycle.Event.ON_START && activity.isFirstStart) {
                    activity.isFirstStart = false
                    g0_2.w(scope, null, TvStartTask(activity, firstState, secondState, null, 1), 3)
                }
            }
            4 -> {
                val source = first as vl.j_2
                val modifiedAt = second as Ref.ObjectRef<Any?>
                val accessedAt = third as Ref.ObjectRef<Any?>
                val createdAt = fourth as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // At least the flags byte must be present, and this is checked before that
                    // byte is read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = source.readByte().toInt()
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // The required length is one flags byte plus four bytes per present timestamp:
                    // flags 7 need 1+4+4+4 = 13 and flags 5 need 9, so a dataSize of 8 with flags
                    // 5 throws.
                    var required = if (hasModified) 5L else 1L
                    if (hasAccessed) {
                        required += 4L
                    }
                    // The created time is added to the bound only inside this comparison; required
                    // itself stays at the modified plus accessed length.
                    if (dataSize < (if (hasCreated) required + 4L else required)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Timestamps are read in bit order (modified, accessed, created); absent ones
                    // leave their holders unchanged.
                    if (hasModified) {
                        modifiedAt.element = source.y()
                    }
                    if (hasAccessed) {
                        accessedAt.element = source.y()
                    }
                    if (hasCreated) {
                        createdAt.element = source.y()
                    }
                }
            }
            else -> {
                // The argument order differs from variant 4: modifiedAt comes first and source
                // second.
                val modifiedAt = first as Ref.ObjectRef<Any?>
                val source = second as vl.d0_2
                val accessedAt = third as Ref.ObjectRef<Any?>
                val createdAt = fourth as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // NTFS extra field, attribute tag 0x0001
                if (headerId == 1) {
                    // A non-null modifiedAt marks that tag 1 was already read, so a second one is
                    // rejected.
                    if (modifiedAt.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The 24 bytes hold the three 8-byte NTFS times read next, in modified,
                    // accessed, created order.
                    if (dataSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    modifiedAt.element = source.f()
                    accessedAt.element = source.f()
                    createdAt.element = source.f()
                }
            }
        }
        // Header ids other than the one each zip variant checks are skipped without reading,
        // leaving the holders as they were.
        return Unit
    }
}
