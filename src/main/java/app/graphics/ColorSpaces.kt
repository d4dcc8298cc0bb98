/*
 * Maps the two named BT.2020 spaces, HLG and PQ, to their platform ColorSpace; any other input,
 * null included, yields null.
 */
package app.graphics

import android.graphics.ColorSpace
import app.color.ColorSpace2
import app.color.NamedColorSpaces

object ColorSpaces {
    @JvmStatic
    fun toColorSpace(colorSpace: ColorSpace2?): ColorSpace? = when (colorSpace) {
        NamedColorSpaces.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        NamedColorSpaces.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        else -> null
    }
}
