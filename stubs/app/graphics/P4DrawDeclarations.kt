// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: Compose ui-graphics' paint and its enums under the names that graphics/draw/CanvasDrawScope uses. The app
// never constructs them and no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.graphics

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

typealias Color = androidx.compose.ui.graphics.Color

typealias BlendMode = androidx.compose.ui.graphics.BlendMode

typealias StrokeCap = androidx.compose.ui.graphics.StrokeCap

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap

typealias Path = androidx.compose.ui.graphics.Path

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
