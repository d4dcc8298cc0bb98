/*
 * Places one or two measured items inside a box of the given width and height. With both items,
 * each is centered horizontally, and their vertical positions come from the two baselines, fixed
 * padding, and a spacing that depends on whether the baselines match. With only one item, it sits
 * at the left edge and is centered vertically.
 */
package app.ui3

import app.placement.LayoutItem
import app.placement.LayoutScope
import app.placement.PlacementArea
import app.tokens.ItemTokens

internal class CenterPlacementAction(
    private val first: LayoutItem?,
    private val second: LayoutItem?,
    private val density: LayoutScope,
    private val width: Int,
    private val height: Int,
    private val firstBaseline: Int?,
    private val secondBaseline: Int?
) : (PlacementArea) -> Unit {

    override fun invoke(scope: PlacementArea) {
        if (this.first != null && this.second != null) {
            // Both baselines must be non-null whenever both items are present, or the !! throws.
            val height1 = this.firstBaseline!!
            val height2 = this.secondBaseline!!
            val actualSpacing = if (height1 == height2) ItemMetrics.matchedSpacing else ItemMetrics.defaultSpacing

            val spacingPx = this.density.roundToPx(actualSpacing)
            val paddingPx = this.density.roundToPx(ItemTokens.padding)
            val totalHeight = spacingPx + paddingPx
            val spacingOffset = this.density.roundUnitToPx(ItemMetrics.verticalShift) + this.second.height
            val offsetYDelta = spacingOffset - height1
            val x1 = (this.width - this.first.width) / 2
            val y1 = this.height - height2 - totalHeight

            scope.placeRelative(this.first, x1, y1)

            // The second item sits above the first, both centered horizontally.
            val x2 = (this.width - this.second.width) / 2
            val y2 = y1 - offsetYDelta
            scope.placeRelative(this.second, x2, y2)

        } else if (this.first != null && this.second == null) {
            // Integer division drops any odd leftover pixel: a box height of 100 and an item
            // height of 41 give y 29.
            scope.placeRelative(this.first, 0, (this.height - this.first.height) / 2)

        } else if (this.first == null && this.second != null) {
            scope.placeRelative(this.second, 0, (this.height - this.second.height) / 2)
        }
    }
}
