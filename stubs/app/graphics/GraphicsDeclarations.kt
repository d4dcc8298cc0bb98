// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.IntOffset

/** Compose's Matrix: its values. */
class TransformMatrix {
    @JvmField var values: FloatArray = FloatArray(16)
}

/** Compose's Color(argb). */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = 0L
}

/** Compose's Color statics on packed colours. */
object PackedColor {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = 0L

    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = false

    @JvmStatic
    fun describe(color: Long): String = ""
}

/** Compose's Color statics (ui/menu). */
object ColorUtils {
    @JvmField
    val SEED: Int = 0

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = false

    @JvmStatic
    fun colorToString(color: Long): String = ""

    /** Color equality of two packed colours (app/spans/SpanStyle). */
    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = false

    /** Color.Unspecified (app/spans/SpanStyle). */
    @JvmField
    val UNSPECIFIED: Long = 0L

    /** Color.Black (app/graphics/ShaderBrush). */
    @JvmField
    val black: Long = 0L

    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = false

    /** A boxed Color's packed value (app/selection/ComposeLambdaDispatcher 8). */
    @JvmField
    val value: Long = 0L
}

/** Compose's Color(Long) (ui/theme/ColorPalette). */
object l0_2 {
    @JvmStatic
    fun e(argb: Long): Long = 0L
}

/** A colour value. */
class ColorTokens

/** Compose's RectangleShape. */
object ShapeConstants {
    @JvmField
    val DEFAULT: Any? = null
}

/** A handle's image. */
class HandleBitmap

/** A handle's tint. */
class HandleTint

/** Something closeable. */
interface Closeable {
    fun close()
}

/** Compose's ImageBitmap: its platform handle. */
abstract class Image {
    abstract val handle: Closeable
}

/** Compose's Paint. */
abstract class Paint2 {
    abstract val internalPaint: Any?
    abstract val currentShader: Any?
    abstract fun setColor(color: Long)
    abstract fun setShader(shader: android.graphics.Shader?)
    abstract fun setAlpha(alpha: Float)
}

/** Compose's Brush. */
abstract class Brush {
    abstract fun applyTo(alpha: Float, newSize: Long, paint: Paint2)

    /** applyTo as graphics/draw/CanvasDrawScope calls it. */
    open fun applyTo(alpha: Float, size: a2.Size, paint: AndroidPaint) {}
}

/** Compose's Color(Int). */
object ColorConverter {
    @JvmStatic
    fun fromArgb(argb: Int): Long = 0L
}

/** A chip's border state (app/ui4). */
class ChipState

/** Compose's Canvas (graphics/draw): the calls graphics/draw/CanvasDrawScope makes. */
interface Canvas {
    fun drawLine(p1: a2.Offset, p2: a2.Offset, paint: AndroidPaint)
    fun drawPath(path: Path, paint: AndroidPaint)
    fun drawImage(image: ImageBitmap, paint: AndroidPaint)
    fun drawImage(image: ImageBitmap, srcSize: q3.IntSize, dstOffset: IntOffset, dstSize: q3.IntSize, paint: AndroidPaint)
    fun drawCircle(center: a2.Offset, radius: Float, paint: AndroidPaint)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, xRadius: Float, yRadius: Float, paint: AndroidPaint)
    fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: AndroidPaint)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, xRadius: Float, yRadius: Float, paint: AndroidPaint)
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-graphics' FilterQuality. */
enum class FilterQuality { NONE, LOW, MEDIUM, HIGH }

/** Compose ui-graphics' PaintingStyle. */
enum class PaintingStyle { FILL, STROKE }

/** Compose ui-graphics' StrokeJoin. */
enum class StrokeJoin { MITER, ROUND, BEVEL }

/** Compose ui-graphics' AndroidPaint: the platform paint and the properties written through it. */
abstract class AndroidPaint {
    abstract val nativePaint: android.graphics.Paint
    abstract var color: Color
    abstract var alpha: Float
    abstract var shader: android.graphics.Shader?
    abstract var colorFilter: ColorFilter?
    abstract var blendMode: BlendMode
    abstract var filterQuality: FilterQuality
    abstract var style: PaintingStyle
    abstract var strokeWidth: Float
    abstract var strokeCap: StrokeCap
    abstract var strokeJoin: StrokeJoin
}

/** Compose ui-graphics' Paint(): a new platform-backed paint. */
fun makePaint(): AndroidPaint = no()

/** Compose ui's BlockGraphicsLayerModifier: its layer block. */
abstract class BlockLayerModifier {
    abstract val layerBlock: Any?
}

/** Compose ui's SimpleGraphicsLayerModifier: its layer block. */
abstract class SimpleLayerModifier {
    abstract val layerBlock: Any?
}
