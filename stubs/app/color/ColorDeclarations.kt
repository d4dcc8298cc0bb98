// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/color,
// app/graphics), which the app never constructs.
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
