/*
 * Implements a draw scope over the canvas held in drawParams, reusing one fill paint and one
 * stroke paint for every call. Each draw method gets the paint for its style, sets only the
 * properties whose current value differs, and hands it to the canvas. Because both paints are
 * shared across calls, each path resets the shader, color filter, blend mode and stroke settings
 * left by earlier calls. Until drawParams is given a real canvas, drawing goes to EmptyCanvas at
 * zero size.
 */
package graphics.draw

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import a2.Offset
import a2.Size
import app.graphics.AndroidPaint
import app.graphics.Brush
import app.graphics.ColorFilter
import app.graphics.FilterQuality
import app.graphics.PaintingStyle
import app.graphics.StrokeJoin
import app.graphics.makePaint
import app.common.DrawContext
import q3.IntSize
import q3.LayoutDirection

class CanvasDrawScope : DrawScope {
    /**
     * Both paints are created lazily on first use and kept for the scope's lifetime; drawLine and
     * stroke styles share strokePaint.
     */
    var fillPaint: AndroidPaint? = null
    var strokePaint: AndroidPaint? = null

    /**
     * These defaults give every lateinit field of DrawParams a value, so reading density or canvas
     * does not throw before real values are set.
     */
    val drawParams: DrawParams = DrawParams().apply {
        density = DefaultDensity
        layoutDirection = LayoutDirection.Ltr
        canvas = EmptyCanvas
        size = Size.Zero
    }

    override val drawContext: DrawContext = DrawContext(this)

    override val density: Float
        get() = drawParams.density.density
    override val fontScale: Float
        get() = drawParams.density.fontScale
    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * Builds a solid-color paint whose alpha is multiplied into the color's own alpha: a color at
     * 0.8 drawn with alpha 0.5 ends at 0.4, and an alpha of 1 leaves the color unchanged.
     */
    fun configurePaint(color: Color, style: DrawStyle, alpha: Float, blendMode: BlendMode): AndroidPaint {
        val paint = obtainPaintForStyle(style)
        val nativePaint = paint.nativePaint
        var targetColor = color
        if (alpha != 1f) {
            targetColor = color.copy(alpha = color.alpha * alpha)
        }
        if (paint.color != targetColor) {
            paint.color = targetColor
        }
        // Shader and color filter are cleared because a brush or filter from an earlier
        // obtainPaint call would otherwise stay on the shared paint.
        if (paint.shader != null) {
            paint.shader = null
        }
        if (paint.colorFilter != null) {
            paint.colorFilter = null
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // Filtering is only switched on here, never off, so a paint left at NONE returns to LOW.
        if (!nativePaint.isFilterBitmap) {
            paint.filterQuality = FilterQuality.LOW
        }
        return paint
    }

    /**
     * Configures strokePaint directly rather than through obtainPaintForStyle, with a fixed miter
     * limit of 4, a MITER join and the default blend mode. A later stroke-style call restores its
     * own width, cap, miter and join.
     */
    override fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap) {
        val canvas = drawParams.canvas
        var obtainedPaint = strokePaint
        if (obtainedPaint == null) {
            obtainedPaint = makePaint()
                .apply { style = PaintingStyle.STROKE }
            strokePaint = obtainedPaint
        }

        val nativePaint = obtainedPaint.nativePaint
        if (obtainedPaint.color != color) {
            obtainedPaint.color = color
        }
        if (obtainedPaint.shader != null) {
            obtainedPaint.shader = null
        }
        if (obtainedPaint.colorFilter != null) {
            obtainedPaint.colorFilter = null
        }
        if (obtainedPaint.blendMode != DefaultBlendMode) {
            obtainedPaint.blendMode = DefaultBlendMode
        }
        if (nativePaint.strokeWidth != strokeWidth) {
            obtainedPaint.strokeWidth = strokeWidth
        }
        if (nativePaint.strokeMiter != 4f) {
            nativePaint.strokeMiter = 4f
        }
        if (obtainedPaint.strokeCap != cap) {
            obtainedPaint.strokeCap = cap
        }
        if (obtainedPaint.strokeJoin != StrokeJoin.MITER) {
            obtainedPaint.strokeJoin = StrokeJoin.MITER
        }
        if (!nativePaint.isFilterBitmap) {
            obtainedPaint.filterQuality = FilterQuality.LOW
        }
        canvas.drawLine(
            p1 = start,
            p2 = end,
            paint = obtainedPaint
        )
    }

    override fun drawPath(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        blendMode: BlendMode
    ) {
        drawParams.canvas.drawPath(
            path = path,
            paint = obtainPaint(brush, style, alpha, null, blendMode, FilterQuality.LOW)
        )
    }

    override fun drawPath(path: Path, color: Color, style: DrawStyle) {
        drawParams.canvas.drawPath(
            path = path,
            paint = configurePaint(color, style, DefaultAlpha, DefaultBlendMode)
        )
    }

    /**
     * With no brush, the image paint is black at the given alpha and uses the caller's color
     * filter and filter quality.
     */
    override fun drawImage(
        image: ImageBitmap,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    ) {
        drawParams.canvas.drawImage(
            image = image,
            srcSize = srcSize,
            dstOffset = dstOffset,
            dstSize = dstSize,
            paint = obtainPaint(null, FillStyle, alpha, colorFilter, DefaultBlendMode, filterQuality)
        )
    }

    override fun drawCircle(color: Color, radius: Float, center: Offset, style: DrawStyle) {
        drawParams.canvas.drawCircle(
            center = center,
            radius = radius,
            paint = configurePaint(color, style, DefaultAlpha, DefaultBlendMode)
        )
    }

    /**
     * Paint for brush or image drawing. A brush sets the color or shader itself from alpha and the
     * scope size, while a null brush means plain black at the given alpha, which image drawing
     * relies on.
     */
    fun obtainPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): AndroidPaint {
        val paint = obtainPaintForStyle(style)
        val nativePaint = paint.nativePaint

        if (brush != null) {
            brush.applyTo(alpha, size, paint)
        } else {
            if (paint.shader != null) {
                paint.shader = null
            }
            if (paint.color != Color.Black) {
                paint.color = Color.Black
            }
            // Native alpha is an integer from 0 to 255, so it is scaled to the 0..1 range before
            // comparing; 255 gives 1.0 and matches the default alpha.
            if (nativePaint.alpha/255f != alpha) {
                paint.alpha = alpha
            }
        }

        // The color filter is always brought to the requested value, including null, so an earlier
        // filter does not carry over.
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // The native paint only knows filtering on or off, which maps to LOW or NONE
        val currentQuality = if (nativePaint.isFilterBitmap) FilterQuality.LOW else FilterQuality.NONE
        if (currentQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    fun drawImage(image: ImageBitmap, colorFilter: ColorFilter?) {
        drawParams.canvas.drawImage(
            image = image,
            paint = obtainPaint(null, FillStyle, DefaultAlpha, colorFilter, DefaultBlendMode, FilterQuality.LOW)
        )
    }

    /**
     * Returns fillPaint for FillStyle, or strokePaint for a StrokeStyle after copying width, cap,
     * miter and join from the style; any other style throws NoWhenBranchMatchedException.
     */
    fun obtainPaintForStyle(style: DrawStyle): AndroidPaint {
        if (style == FillStyle) {
            var gotPaint = fillPaint
            if (gotPaint == null) {
                gotPaint = makePaint()
                    .apply { this.style = PaintingStyle.FILL }
                fillPaint = gotPaint
            }
            return gotPaint
        } else if (style is StrokeStyle) {
            var gottenPaint = strokePaint
            if (gottenPaint == null) {
                gottenPaint = makePaint()
                    .apply { this.style = PaintingStyle.STROKE }
                strokePaint = gottenPaint
            }
            val nativePaint = gottenPaint.nativePaint
            if (nativePaint.strokeWidth != style.width) {
                gottenPaint.strokeWidth = style.width
            }
            if (gottenPaint.strokeCap != style.cap) {
                gottenPaint.strokeCap = style.cap
            }
            if (nativePaint.strokeMiter != style.miter) {
                nativePaint.strokeMiter = style.miter
            }
            if (gottenPaint.strokeJoin != style.join) {
                gottenPaint.strokeJoin = style.join
            }
            return gottenPaint
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Edges come from topLeft plus size: topLeft (10, 20) with size 30 by 40 gives left 10, top
     * 20, right 40 and bottom 60, and cornerRadius supplies the x and y radii.
     */
    override fun drawRect(color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle) {
        drawParams.canvas.drawRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            xRadius = cornerRadius.x,
            yRadius = cornerRadius.y,
            paint = configurePaint(color, style, DefaultAlpha, DefaultBlendMode)
        )
    }

    /**
     * Ovals are always filled, using the caller's alpha and blend mode rather than the defaults.
     */
    override fun drawOval(color: Color, topLeft: Offset, size: Size, alpha: Float, blendMode: BlendMode) {
        drawParams.canvas.drawOval(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = configurePaint(color, FillStyle, alpha, blendMode)
        )
    }

    override fun drawRoundRect(color: Color, radiusX: Float, radiusY: Float, topLeft: Offset, size: Size, style: DrawStyle) {
        drawParams.canvas.drawRoundRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            xRadius = radiusX,
            yRadius = radiusY,
            paint = configurePaint(color, style, DefaultAlpha, DefaultBlendMode)
        )
    }
}
