/*
 * Mutable holder for the density, layout direction, canvas and size that a draw scope works with,
 * compared by value across all four.
 */
package graphics.draw

import a2.Size
import app.graphics.Canvas
import q3.Density
import q3.LayoutDirection

class DrawParams {
    /**
     * The three lateinit fields throw if read before assignment, which hashCode, toString and
     * equals against another instance all do.
     */
    lateinit var density: Density
    lateinit var layoutDirection: LayoutDirection
    lateinit var canvas: Canvas
    var size: Size = Size.Zero

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is DrawParams &&
                        density == other.density &&
                        layoutDirection == other.layoutDirection &&
                        canvas == other.canvas &&
                        size == other.size)

    /**
     * The hash follows the current field values, so it changes whenever any field is reassigned.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String =
        "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=${size.toString()})"
}
