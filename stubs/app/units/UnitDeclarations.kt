// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-unit's Dp, Density and IntOffset under the names that app/ui4 and app/scroll use.
// No job reaches them; the app never constructs them and no body does work.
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
