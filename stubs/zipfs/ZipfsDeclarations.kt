// Compile-only declarations of the internals of Okio for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package zipfs

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Okio's ResourceFileSystem: its class loader and system file system. */
abstract class ClasspathResources {
    abstract val classLoader: ClassLoader
    abstract val system: ResourceSystem

    companion object {
        @JvmField
        val ROOT: Any? = null
    }
}

/** Okio's FileSystem: openReadOnly. */
abstract class ResourceSystem {
    abstract fun openReadOnly(path: Any?): ReadHandle
}

/** Okio's FileHandle. */
abstract class ReadHandle {
    abstract fun size(): Long
    abstract fun source(fileOffset: Long): Any?
    abstract fun close()
}

/** Okio's zip EocdRecord. */
class DirectoryRecord(@JvmField val entryCount: Long, commentLength: Int, @JvmField val directoryOffset: Long)

/** Okio's ZipEntry: its local header offset. */
abstract class ZipEntryInfo {
    abstract val offset: Long
}

/** Okio's zip reading helpers. */
object ZipParsing {
    @JvmStatic
    fun hex(value: Int): String = no()

    @JvmStatic
    fun readEntry(source: fileio.BufferedInput): ZipEntryInfo = no()

    @JvmStatic
    fun buildIndex(entries: List<ZipEntryInfo>): Any? = no()
}
