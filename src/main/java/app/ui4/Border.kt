/*
 * Holds a stroke, an inset and an outline shape as one value whose equality, hash and text form
 * are built from all three fields.
 */
package app.ui4

import app.hash.HashUtils
import app.shapes.ColorValues
import app.shapes.DefaultShapes
import app.shapes.OutlineShape
import app.stroke.StrokeSpec
import app.tokens.BorderShapeTokens
import app.uiutil.UiUtils
import app.units.DimensionUtils

class Border(
    @JvmField val border: StrokeSpec,
    @JvmField val inset: Float = 0f,
    @JvmField val shape: OutlineShape = BorderShapeTokens.defaultShape
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class matches, so a subclass instance never equals a Border.
        if (other == null || javaClass != other.javaClass) return false
        other as Border
        return border == other.border &&
            DimensionUtils.equalsValue(inset, other.inset) &&
            shape == other.shape
    }

    override fun hashCode(): Int {
        // The stroke hash times 31 is combined with the inset, then the shape hash is added; any
        // field added to equals belongs in this chain too.
        val result = HashUtils.combineFloat(border.hashCode() * 31, inset, 31)
        return shape.hashCode() + result
    }

    override fun toString(): String =
        "Border(border=" + border + ", inset=" + DimensionUtils.format(inset) + ", shape=" + shape + ")"

    companion object {
        @JvmField
        val Default = Border(UiUtils.borderStroke(ColorValues.defaultColor, 0f), 0f, DefaultShapes.rectangle)
    }
}
