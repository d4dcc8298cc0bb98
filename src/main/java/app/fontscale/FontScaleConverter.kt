/*
 * Maps between sp and dp by interpolating over two parallel lookup tables, which must have the
 * same nonzero length. toDp reads from fromSpValues into toDpValues, and toSp reads the same pair
 * of tables in reverse.
 */
package app.fontscale

import interpolation.interpolate

class FontScaleConverter(
  val fromSpValues: FloatArray,
  val toDpValues: FloatArray
) : FontScaleMapper {
  init {
    require(
        fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()
    ) { "Array lengths must match and be nonzero" }
  }

  override fun toSp(input: Float) = interpolate(
      toDpValues,
      fromSpValues,
      input
  )

  override fun toDp(input: Float) = interpolate(
      fromSpValues,
      toDpValues,
      input
  )

  /**
   * Equality compares array contents, not references, so converters built from equal tables are
   * equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || other != null && other is FontScaleConverter && fromSpValues.contentEquals(
        other.fromSpValues
    ) && toDpValues.contentEquals(other.toDpValues)
  }

  override fun hashCode(): Int {
    return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
        "fromSpValues=" + fromSpValues.contentToString() +
        ", toDpValues=" + toDpValues.contentToString() +
        "}"
  }
}
