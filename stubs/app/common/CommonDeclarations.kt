// Compile-only declarations of the internals of Compose and Glide for the library cases of the merged classes
// (app/common/MiscHelpers, app/selection, graphics/draw/CanvasDrawScope), which the app never constructs.

package app.common

/** Glide's MemoryCache trimming: a clears, d trims to a level. */
interface MemoryTrimmer {
    fun a()
    fun d(level: Int)
}

/** A scroll observer. */
interface ScrollObserver {
    fun onScrollLimit(a: Int, b: Int, c: Int, d: Boolean)
    fun onScrollProgress(a: Int, b: Int, c: Int, d: Int)
}

/** Glide's BitmapPool: c gets, g gets dirty, f puts. */
interface BitmapPool {
    fun c(width: Int, height: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap
    fun g(width: Int, height: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap
    fun f(bitmap: android.graphics.Bitmap)
}

/** Crashlytics' log and stack-trace trimming: e the log, h writes, i trims. */
interface CrashReporter {
    fun e(): String?
    fun h(time: Long, message: String)
    fun i(elements: Array<StackTraceElement>): Array<StackTraceElement>
}

/** Memory callbacks: j on low memory. */
interface MemoryCallbacks {
    fun j()
}

/** Compose's DrawContext. */
class DrawState {
    @JvmField var transform: Any? = null
    fun getSize(): Long = 0L
    fun getCanvas(): android.graphics.Canvas = throw UnsupportedOperationException()
}

/** Compose ui-graphics' DrawContext of a draw scope. */
class DrawContext(scope: graphics.draw.DrawScope)
