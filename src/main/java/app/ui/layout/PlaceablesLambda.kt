/*
 * Places a box's measured children, pairing each placeable with the measurable at the same index
 * so that each child's own alignment can override the policy's alignment.
 */
package app.ui.layout

import kotlin.jvm.internal.Ref
import measure.Measurable
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope

class PlaceablesLambda(
    @JvmField val placeables: Array<Placeable?>,
    @JvmField val measurables: List<*>,
    @JvmField val measureScope: MeasureScope,
    @JvmField val boxWidth: Ref.IntRef,
    @JvmField val boxHeight: Ref.IntRef,
    @JvmField val measurePolicy: BoxMeasurePolicy,
) : Function1<PlacementScope, Unit> {

    override fun invoke(p1: PlacementScope) {
        val placementScope = p1
        var index = 0
        // Width and height are read from the refs when placement runs. A null placeable fails the
        // cast, and measurables needs at least as many entries as placeables.
        for (placeable in this.placeables) {
            ComposeHelpers.placeWithLayer(
                placementScope,
                placeable as Placeable,
                this.measurables[index] as Measurable,
                this.measureScope.layoutDirection,
                this.boxWidth.element,
                this.boxHeight.element,
                this.measurePolicy.alignment,
            )
            index++
        }
    }
}
