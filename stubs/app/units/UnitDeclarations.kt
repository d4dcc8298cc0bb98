// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui4,
// app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.units

/** Compose's Dp statics. */
object DimensionUtils {
    @JvmStatic
    fun equalsValue(first: Float, second: Float): Boolean = false

    @JvmStatic
    fun format(value: Float): String = ""
}

/** Compose's Density. */
interface DensityScope

/** Compose's IntOffset, boxed. */
class PackedOffset(packed: Long)

/** Compose's Density (app/scroll/DensityGate delegates to it). */
interface DisplayDensity

/** Compose's IntSize statics on packed sizes. */
object PackedSize {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = TODO()
}
