/*
 * Places a row of tabs, then its dividers, then its indicator, all in one placement pass. Tabs sit
 * side by side at y 0, each offset by d.element times its index. Dividers are measured from e.a
 * and placed against height f, and indicators are measured from width n and height f and placed at
 * the origin.
 */
package f1

class y7_2(
    @JvmField val a: ArrayList<*>,
    @JvmField val b: r2.q1_2,
    @JvmField val c: Function2<*, *, *>,
    @JvmField val d: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val e: q3.a_2,
    @JvmField val f: Int,
    @JvmField val i: qk.c_2,
    @JvmField val m: ArrayList<*>,
    @JvmField val n: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val placementScope = value as r2.a1_2
        val tabPlaceables = a
        val tabCount = tabPlaceables.size
        for (index in 0 until tabCount) {
            // Example: with d.element = 120, tab 2 goes to x = 240.
            r2.a1_2.n(placementScope, tabPlaceables[index] as r2.b1_2, d.element * index, 0)
        }
        val dividerSlot = z7_2.Divider
        val scope = b
        val dividers = scope.m(dividerSlot, c)
        val dividerCount = dividers.size
        val height = f
        // Dividers sit at the bottom edge of the row
        for (index in 0 until dividerCount) {
            val placeable = (dividers[index] as r2.p0_2).B(q3.a_2.b(e.a, 0, 0, 0, 0, 11))
            // Example: with f = 48 and placeable.b = 2, the divider lands at y = 46.
            r2.a1_2.n(placementScope, placeable, 0, height - placeable.b)
        }
        val indicatorSlot = z7_2.Indicator
        val indicatorContent = a1.u0_2(5, i, m)
        val indicators = scope.m(indicatorSlot, q1.c_2(1918742627, indicatorContent, true))
        val indicatorCount = indicators.size
        for (index in 0 until indicatorCount) {
            val measurable = indicators[index] as r2.p0_2
            val width = n
            if (width < 0 || height < 0) {
                q3.j_2.a("width and height must be >= 0")
            }
            // q3.b_2.h takes width as both of its first two arguments and height as both of its
            // last two.
            r2.a1_2.n(placementScope, measurable.B(q3.b_2.h(width, width, height, height)), 0, 0)
        }
        return Unit
    }
}
