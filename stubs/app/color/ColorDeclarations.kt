// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-graphics' colour-space parts that app/color and app/graphics name and that are not in the tree.
// No job reaches them; the app never constructs them and no body does work.
package app.color

/** Compose's ColorModel. */
class ColorModel

/** A transfer function. */
interface Transfer {
    fun transform(value: Double): Double
}

/** Compose's Rgb colour space: its transfers and range. */
abstract class ViewHelper {
    abstract val inputTransfer: Transfer
    abstract val outputTransfer: Transfer
    abstract val lowerBound: Double
    abstract val upperBound: Double
}

/** Compose's ColorSpaces. */
object NamedColorSpaces {
    @JvmField val bt2020Hlg: ColorSpace2? = null
    @JvmField val bt2020Pq: ColorSpace2? = null
}
