// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the Glide, Crashlytics and scroll interfaces that app/common/MiscHelpers (an R8-merged static holder) implements.
// No job reaches them; the app never constructs them and no body does work.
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
