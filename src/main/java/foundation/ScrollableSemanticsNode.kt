/*
 * Supplies the semantics of a scrollable node: construction builds the axis range and, only when
 * reversed, a scroll-by action, and each call to o writes these, the enabled action, a further
 * action and the state's f() value into the given k. The orientation, read at each o call, picks
 * which axis key receives the range, while C0 always reports false.
 */
package foundation

import b3.a_2
import b3.i_2
import b3.j_2
import b3.k
import b3.u_2
import b3.w_2
import foundation.i0_2
import foundation.j0_2
import foundation.k0_2
import kotlin.jvm.functions.Function0
import t2.z1_2
import u1.r

class ScrollableSemanticsNode(
    var enabledProvider: Function0<Boolean>?,
    var scrollState: i0_2,
    var orientation: d0.z1_2,
    var reverse: Boolean,
) : r(), z1_2 {
    override fun C0(): Boolean {
        return false
    }

    lateinit var scrollAxisRange: i_2
    var scrollByAction: j0_2? = null
    val enabledAction: j0_2 = j0_2(this, 0)

    init {
        initAxisRanges()
    }

    fun initAxisRanges() {
        scrollAxisRange = i_2(
            k0_2(this, 0),
            k0_2(this, 1),
        )
        // Reverse is read only here, so after changing it initAxisRanges must run again before the
        // next o call sees the new action.
        if (reverse) {
            scrollByAction = j0_2(this, 1)
        } else {
            scrollByAction = null
        }
    }

    override fun o(k1: k) {
        w_2.g(k1)
        k1.e(u_2.L, enabledAction)
        if (orientation == d0.z1_2.Vertical) {
            u_2.u.a(k1, scrollAxisRange)
        } else {
            u_2.t.a(k1, scrollAxisRange)
        }
        // The field is a var, so a local copy is needed for the null check to smart-cast.
        val scrollByAction = scrollByAction
        if (scrollByAction != null) {
            k1.e(j_2.f, a_2(null, scrollByAction))
        }
        k1.e(
            j_2.B,
            a_2(
                null,
                a3.f_2(k0_2(this, 2), 5),
            )
        )
        u_2.f.a(k1, scrollState.f())
    }
}
