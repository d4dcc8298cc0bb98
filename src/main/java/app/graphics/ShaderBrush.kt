/*
 * Applies one fixed Shader to a paint, caching it in a ValueBox tied to the last non-empty size.
 * An empty size drops the cache, so the paint's shader is cleared; otherwise the box is reused.
 * The paint colour is forced to black first, and the shader and alpha are written only when they
 * differ from the paint's current values.
 */
package app.graphics

import android.graphics.Paint
import android.graphics.Shader
import app.geometry.Size
import app.shared.ValueBox

class ShaderBrush(
    val shader: Shader
) : Brush() {
    // packed unspecified (NaN) size
    var size: Long = 9205357640488583168L
    var shaderCache: ValueBox? = null

    override fun applyTo(alpha: Float, newSize: Long, paint: Paint2) {
        val nativePaint = paint.internalPaint as Paint
        var cache = shaderCache
        if (cache == null || !Size.isSame(size, newSize)) {
            if (Size.isEmpty(newSize)) {
                shaderCache = null
                size = 9205357640488583168L
                cache = null
            } else {
                cache = shaderCache
                if (cache == null) {
                    cache = ValueBox(4, false)
                    shaderCache = cache
                }
                cache.value = shader
                shaderCache = cache
                size = newSize
            }
        }
        val currentColor = ColorConverter.fromArgb(nativePaint.color)
        val black = ColorUtils.black
        if (!ColorUtils.sameColor(currentColor, black)) {
            paint.setColor(black)
        }
        if (paint.currentShader as Shader? != cache?.value as Shader?) {
            paint.setShader(cache?.value as Shader?)
        }
        // For example, a native alpha of 255 gives 1.0, so a request of 1.0 returns early, while
        // 0.5 never equals n/255 and is always written.
        if ((nativePaint.alpha / 255.0f) == alpha) {
            return
        }
        paint.setAlpha(alpha)
    }
}
