// Compile-only declarations of the internals of Okio for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package fileio

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Okio's ZipFileSystem: a zip archive read as a file system. */
class ArchiveFileSystem(zipPath: Any?, system: Any?, entries: Any?)

/** Okio's buffer(source). */
object Buffers {
    @JvmStatic
    fun buffer(source: Any?): BufferedInput = no()
}

/** Okio's BufferedSource: the little-endian reads the zip reader makes. */
abstract class BufferedInput : java.io.Closeable {
    abstract fun readIntLe(): Int
    abstract fun readShortLe(): Short
    abstract fun readLongLe(): Long
    abstract fun skip(byteCount: Long)
    abstract fun readText(byteCount: Long): String
}
