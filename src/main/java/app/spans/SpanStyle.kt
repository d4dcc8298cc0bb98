/*
 * Carries every attribute of a styled text span as immutable values and answers equality, hashing,
 * merging and printing for them. Equality is split into two checks: hasSameTextAttributes covers
 * the sizing, font, locale, background and platform fields, and hasSameLayout covers foreground,
 * decoration, shadow and draw style. equals requires both to pass. hashCode folds the same fields
 * with multiplier 31, and merge hands this style plus every field of the other to
 * SpanStyles.merge. Both secondary constructors start from a plain color, and one of them takes a
 * bit mask that replaces the chosen arguments with defaults.
 */
package app.spans

import app.font.FontFamily
import app.font.FontStyle
import app.font.FontSynthesis
import app.font.FontWeight
import app.graphics.ColorUtils
import app.graphics.PairBox
import app.intl.LocaleList
import app.style.BaselineShift
import app.style.ColorForegroundStyle
import app.style.ForegroundStyle
import app.style.TextDecoration
import app.style.TextGeometricTransform
import app.style.UnspecifiedForegroundStyle
import app.text.StringBuilderUtils
import app.unit.TextUnits
import graphics.draw.DrawStyle
import util2.HashUtils

/**
 * The foreground keeps color, brush and alpha together, and both secondary constructors build it
 * from a single color.
 */
class SpanStyle(val textForegroundStyle: ForegroundStyle, val fontSize: Long, val fontWeight: FontWeight?, val fontStyle: FontStyle?, val fontSynthesis: FontSynthesis?, val fontFamily: FontFamily?, val fontFeatureSettings: String?, val letterSpacing: Long, val baselineShift: BaselineShift?, val textGeometricTransform: TextGeometricTransform?, val localeList: LocaleList?, val background: Long, val textDecoration: TextDecoration?, val shadow: PairBox?, val platformStyle: SaverContext?, val drawStyle: DrawStyle?) : TextStyleBase {
	
	/**
	 * A color of 16L becomes UnspecifiedForegroundStyle and any other value becomes a
	 * ColorForegroundStyle. drawStyle is always null on this path, and the mask constructor below
	 * also reaches it with a null platformStyle, so its color goes through the same check.
	 */
	constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: PairBox?, platformStyle: SaverContext?) : this(if(color != 16L) {
		ColorForegroundStyle(color)
	} else {
		UnspecifiedForegroundStyle
	}, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, null) {
	}
	
	// Each set bit in mask selects the default value for the matching parameter.
	constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: PairBox?, mask: Int) : this(
		if((mask and 1) != 0) ColorUtils.UNSPECIFIED else color,
		if((mask and 2) != 0) TextUnits.UNSPECIFIED else fontSize,
		if((mask and 4) != 0) null else fontWeight,
		if((mask and 8) != 0) null else fontStyle,
		if((mask and 0x10) != 0) null else fontSynthesis,
		if((mask and 0x20) != 0) null else fontFamily,
		if((mask and 0x40) != 0) null else fontFeatureSettings,
		if((mask and 0x80) != 0) TextUnits.UNSPECIFIED else letterSpacing,
		if((mask and 0x100) != 0) null else baselineShift,
		if((mask and 0x200) != 0) null else textGeometricTransform,
		if((mask and 0x400) != 0) null else localeList,
		if((mask and 0x800) != 0) ColorUtils.UNSPECIFIED else background,
		if((mask and 0x1000) != 0) null else textDecoration,
		if((mask and 0x2000) != 0) null else shadow,
		null) {
	}
	
	/**
	 * Fields are mixed in declaration order. Several enter by component rather than as whole
	 * objects, such as fontWeight.weight, fontStyle.value, baselineShift.multiplier,
	 * localeList.locales and textDecoration.mask. If equals changes which fields it compares, this
	 * method must change with it so that equal styles still hash alike.
	 */
	override fun hashCode(): Int {
		val foreground = textForegroundStyle
		val colorHash = foreground.color.hashCode() * 31
		val brush = foreground.brush
		val brushHash = (colorHash + (brush?.hashCode() ?: 0)) * 31
		val alphaHash = (foreground.alpha.hashCode() + brushHash) * 31
		// fontSize, letterSpacing and background go through HashUtils.mixLong with the running
		// hash and 31 instead of the plain multiply-and-add used for the other fields.
		val fontSizeHash = HashUtils.mixLong(alphaHash, 31, fontSize)
		val weightHash = (fontSizeHash + (fontWeight?.weight ?: 0)) * 31
		val styleHash = (weightHash + (fontStyle?.value?.hashCode() ?: 0)) * 31
		val synthesisHash = (styleHash + (fontSynthesis?.value?.hashCode() ?: 0)) * 31
		val familyHash = (synthesisHash + (fontFamily?.hashCode() ?: 0)) * 31
		val letterSpacingHash = HashUtils.mixLong((familyHash + (fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, letterSpacing)
		val baselineHash = (letterSpacingHash + (baselineShift?.multiplier?.hashCode() ?: 0)) * 31
		val transformHash = (baselineHash + (textGeometricTransform?.hashCode() ?: 0)) * 31
		val backgroundHash = HashUtils.mixLong((transformHash + (localeList?.locales?.hashCode() ?: 0)) * 31, 31, background)
		val decorationHash = (backgroundHash + (textDecoration?.mask ?: 0)) * 31
		val shadowHash = (decorationHash + (shadow?.hashCode() ?: 0)) * 31
		val platformHash = (shadowHash + (platformStyle?.hashCode() ?: 0)) * 31
		// drawStyle is added last, with no further multiply.
		return platformHash + (drawStyle?.hashCode() ?: 0)
	}
	
	override fun toString(): String {
		val stringBuilder = StringBuilder("SpanStyle(color=")
		val foreground = textForegroundStyle
		stringBuilder.append(ColorUtils.colorToString(foreground.color))
		stringBuilder.append(", brush=")
		stringBuilder.append(foreground.brush)
		stringBuilder.append(", alpha=")
		stringBuilder.append(foreground.alpha)
		stringBuilder.append(", fontSize=")
		stringBuilder.append(TextUnits.toUnitString(fontSize))
		stringBuilder.append(", fontWeight=")
		stringBuilder.append(fontWeight)
		stringBuilder.append(", fontStyle=")
		stringBuilder.append(fontStyle)
		stringBuilder.append(", fontSynthesis=")
		stringBuilder.append(fontSynthesis)
		stringBuilder.append(", fontFamily=")
		stringBuilder.append(fontFamily)
		stringBuilder.append(", fontFeatureSettings=")
		stringBuilder.append(fontFeatureSettings)
		stringBuilder.append(", letterSpacing=")
		stringBuilder.append(TextUnits.toUnitString(letterSpacing))
		stringBuilder.append(", baselineShift=")
		stringBuilder.append(baselineShift)
		stringBuilder.append(", textGeometricTransform=")
		stringBuilder.append(textGeometricTransform)
		stringBuilder.append(", localeList=")
		stringBuilder.append(localeList)
		stringBuilder.append(", background=")
		// appendColor receives the ", textDecoration=" label, and no separate append of that label
		// follows, so this call is what supplies it before the decoration value is written.
		StringBuilderUtils.appendColor(background, ", textDecoration=", stringBuilder)
		stringBuilder.append(textDecoration)
		stringBuilder.append(", shadow=")
		stringBuilder.append(shadow)
		stringBuilder.append(", platformStyle=")
		stringBuilder.append(platformStyle)
		stringBuilder.append(", drawStyle=")
		stringBuilder.append(drawStyle)
		stringBuilder.append(')')
		return stringBuilder.toString()
	}
	
	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		}
		if(!(other is SpanStyle)) {
			return false
		}
		// Text attributes are checked before the layout fields, and both must match.
		return if(hasSameTextAttributes(other)) hasSameLayout(other) else false
	}
	
	fun merge(other: SpanStyle?): SpanStyle {
		// A null other returns this same instance unchanged.
		if(other == null) {
			return this
		}
		val foreground = other.textForegroundStyle
		// The other style's foreground is unpacked into color, brush and alpha; which side wins
		// for each field is decided inside SpanStyles.merge.
		return SpanStyles.merge(this, foreground.color, foreground.brush, foreground.alpha, other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle)
	}
	
	/**
	 * Compares the foreground as a whole (color, brush and alpha), the decoration, the shadow and
	 * the draw style, which are exactly the fields that hasSameTextAttributes leaves out.
	 */
	fun hasSameLayout(other: SpanStyle): Boolean {
		if(textForegroundStyle != other.textForegroundStyle) {
			return false
		}
		if(textDecoration != other.textDecoration) {
			return false
		}
		if(shadow != other.shadow) {
			return false
		}
		if(drawStyle != other.drawStyle) {
			return false
		}
		return true
	}
	
	fun hasSameTextAttributes(other: SpanStyle): Boolean {
		// The identity check short-circuits the common case; otherwise every field outside
		// hasSameLayout is compared, stopping at the first difference.
		if(this === other) {
			return true
		}
		// The unit values and the background are compared with TextUnits.isEqual and
		// ColorUtils.colorEquals instead of plain inequality on the Long.
		if(!TextUnits.isEqual(fontSize, other.fontSize)) {
			return false
		}
		if(fontWeight != other.fontWeight) {
			return false
		}
		if(fontStyle != other.fontStyle) {
			return false
		}
		if(fontSynthesis != other.fontSynthesis) {
			return false
		}
		if(fontFamily != other.fontFamily) {
			return false
		}
		if(fontFeatureSettings != other.fontFeatureSettings) {
			return false
		}
		if(!TextUnits.isEqual(letterSpacing, other.letterSpacing)) {
			return false
		}
		if(baselineShift != other.baselineShift) {
			return false
		}
		if(textGeometricTransform != other.textGeometricTransform) {
			return false
		}
		if(localeList != other.localeList) {
			return false
		}
		if(!ColorUtils.colorEquals(background, other.background)) {
			return false
		}
		if(platformStyle != other.platformStyle) {
			return false
		}
		return true
	}
}
