/*
 * Passes each value pair to the target, then stores the first value in the shared float reference.
 */
package app.scroll

import kotlin.Unit

class RangeUpdater(
        val target: RangeTarget,
        val floatRef: kotlin.jvm.internal.Ref.FloatRef,
        val kind: Int
) : Function2<Float, Float, Unit> {
    override fun invoke(p1: Float, p2: Float) {
        target.update(p1, p2)
        floatRef.element = p1
    }
}
