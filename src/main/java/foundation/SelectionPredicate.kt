/*
 * Reads the holder from the shared ref on each call, so later assignments count, then passes it
 * with index to owner.N0.
 */
package foundation

import foundation.i_2
import foundation.l_2
import kotlin.jvm.internal.Ref.ObjectRef as i0_2
import r2.e_2

class SelectionPredicate(
    val owner: l_2,
    val holderRef: i0_2<*>,
    val index: Int,
) : e_2 {
    override fun a(): Boolean {
        val holder = holderRef.element as i_2
        return owner.N0(holder, index)
    }
}
