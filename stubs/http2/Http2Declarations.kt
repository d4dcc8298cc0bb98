// Compile-only declarations of the internals of OkHttp for the library cases of the merged classes, which the app never
// constructs.
package http2

import bytestream.ByteSeq

/** OkHttp's Http2 frame logger. */
object Http2FrameLogger {
    @JvmStatic
    fun formatHeader(inbound: Boolean, streamId: Int, length: Int, type: Byte, flags: Byte): String = ""
}

/** OkHttp's Header. */
class HeaderField {
    @JvmField var name: ByteSeq = ByteSeq()
    @JvmField var value: ByteSeq = ByteSeq()

    companion object {
        @JvmField val TARGET_AUTHORITY: ByteSeq = ByteSeq()
    }
}

/** OkHttp's Hpack tables. */
object HpackTables {
    @JvmField val NAME_TO_FIRST_INDEX: Map<ByteSeq, Int> = emptyMap()
    @JvmField val STATIC_HEADER_TABLE: Array<HeaderField> = arrayOf()
    @JvmField val PSEUDO_PREFIX: ByteSeq = ByteSeq()
}

/** OkHttp's Hpack.Writer. */
class HpackWriter(out: bytestream.SegmentBuffer) {
    @JvmField var nextHeaderIndex: Int = 0
    @JvmField var dynamicTable: Array<HeaderField> = arrayOf()
    @JvmField val out: bytestream.SegmentBuffer = out
    fun writeInt(value: Int, prefixMask: Int, bits: Int) {}
    fun writeByteString(data: ByteSeq) {}
    fun insertIntoDynamicTable(entry: HeaderField) {}
}
