// Compile-only declarations of library internals for the library cases of the merged classes
// (graphics/draw/CanvasDrawScope), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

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
import app.common.DrawContext
import app.graphics.Brush
import app.graphics.Canvas
import app.graphics.ColorFilter
import app.graphics.FilterQuality
import app.graphics.StrokeJoin
import q3.Density
import q3.IntSize
import q3.LayoutDirection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-graphics' DrawScope: the draw calls that CanvasDrawScope implements. */
interface DrawScope {
    val drawContext: DrawContext
    val density: Float
    val fontScale: Float
    val layoutDirection: LayoutDirection

    /** The size of the current draw area. */
    val size: Size
        get() = no()

    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap)

    fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: BlendMode)

    fun drawPath(path: Path, color: Color, style: DrawStyle)

    fun drawImage(
        image: ImageBitmap,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    )

    fun drawCircle(color: Color, radius: Float, center: Offset, style: DrawStyle)

    fun drawRect(color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle)

    fun drawOval(color: Color, topLeft: Offset, size: Size, alpha: Float, blendMode: BlendMode)

    fun drawRoundRect(color: Color, radiusX: Float, radiusY: Float, topLeft: Offset, size: Size, style: DrawStyle)
}

/** Compose ui-graphics' Fill draw style. */
object FillStyle : DrawStyle()

/** Compose ui-graphics' Stroke draw style. */
abstract class StrokeStyle : DrawStyle() {
    abstract val width: Float
    abstract val cap: StrokeCap
    abstract val miter: Float
    abstract val join: StrokeJoin
}

/** Compose ui-graphics' DefaultDensity. */
val DefaultDensity: Density
    get() = no()

/** Compose ui-graphics' EmptyCanvas. */
val EmptyCanvas: Canvas
    get() = no()

/** Compose ui-graphics' DefaultAlpha. */
val DefaultAlpha: Float
    get() = no()

/** Compose ui-graphics' DrawScope.DefaultBlendMode. */
val DefaultBlendMode: BlendMode
    get() = no()
