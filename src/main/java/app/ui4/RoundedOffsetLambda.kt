/*
 * Ignores its DensityScope argument, so the result depends only on the stored offset.
 */
package app.ui4

import app.math.MathUtils
import app.units.DensityScope
import app.units.PackedOffset
import kotlin.jvm.internal.Lambda

/** Packs the rounded [offset] together with 0 into a [PackedOffset]. */
class RoundedOffsetLambda(@JvmField val offset: Float) :
    Lambda<PackedOffset>(1), (DensityScope) -> PackedOffset {
    override fun invoke(p1: DensityScope): PackedOffset {
        // Only the rounded result, not the raw float, goes into the packed value.
        val packed = com.bumptech.glide.c_2.c(MathUtils.round(offset), 0)
        return PackedOffset(packed)
    }
}
