// Compile-only declarations for the library internals left in the tree:
// okio's ByteString, Buffer, Source and Sink under the names that http2/ (OkHttp's HTTP/2 writer) uses.
// No job reaches them; the app never constructs them and no body does work.
package bytestream

/** okio's ByteString. */
open class ByteSeq {
    fun lowercase(): ByteSeq = this
    fun startsWith(prefix: ByteSeq?): Boolean = false
}

/** okio's BufferedSource. */
interface StreamSource {
    fun readByte(): Byte
}

/** okio's Buffer. */
class SegmentBuffer {
    @JvmField var size: Long = 0L
    fun appendByte(b: Int) {}
}

/** okio's BufferedSink. */
interface StreamSink {
    fun writeByte(b: Int)
    fun writeInt(i: Int)
    fun writeFrom(length: Int, source: SegmentBuffer?)
    fun close()
}
