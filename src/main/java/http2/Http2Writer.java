/*
 * Serializes HTTP/2 frames onto a sink: writeFrameHeader emits the nine-byte frame header, and
 * headers HPACK-encodes a header list into a buffer and then drains it as one HEADERS frame plus
 * as many CONTINUATION frames as maxFrameSize requires. The HPACK writer and its buffer are
 * created once and kept, so the dynamic table carries state from one header block to the next.
 * Once close has run, headers throws instead of writing.
 */
package http2;

import bytestream.ByteSeq;
import bytestream.SegmentBuffer;
import bytestream.StreamSink;

import com.google.protobuf.u0_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import strings.MessageBuilder;

/**
 * Writes HTTP/2 frames.
 */
public final class Http2Writer implements Closeable {
  public final StreamSink sink;
  public final SegmentBuffer hpackBuffer;
  public final HpackWriter hpackWriter;
  /**
   * Largest payload allowed per frame; 16384 is the HTTP/2 default maximum frame size.
   */
  public int maxFrameSize;
  public boolean closed;

  public Http2Writer(StreamSink sink) {
    this.sink = sink;
    this.hpackBuffer = new SegmentBuffer();
    this.hpackWriter = new HpackWriter(hpackBuffer);
    this.maxFrameSize = 16384;
  }

  public void writeFrameHeader(int streamId, int length, byte type, byte flags) {
    if (Http2Utils.logger.isLoggable(Level.FINE)) Http2Utils.logger.fine(Http2FrameLogger.formatHeader(
        false, streamId, length, type, flags));
    // Oversized payloads are refused rather than split; headers cuts its block into maxFrameSize
    // pieces before calling this.
    if (length > maxFrameSize) {
      throw new IllegalArgumentException(u0_2.j("FRAME_SIZE_ERROR length > ", maxFrameSize, length, ": "));
    }
    // The top bit of a stream id is reserved in HTTP/2, so ids with it set are refused.
    if ((0x80000000 & streamId) != 0) {
      throw new IllegalArgumentException(MessageBuilder.withPrefix(streamId, "reserved bit set: "));
    }
    // 24-bit length, type, flags, then the 31-bit stream id.
    sink.writeByte((length >>> 16) & 0xff);
    sink.writeByte((length >>> 8) & 0xff);
    sink.writeByte(length & 0xff);
    sink.writeByte(type & 0xff);
    sink.writeByte(flags & 0xff);
    sink.writeInt(streamId & 0x7fffffff);
  }

  /**
   * Sets the flag that headers checks, so any later headers call throws IOException instead of
   * writing.
   */
  @Override public synchronized void close() {
    closed = true;
    sink.close();
  }

  /**
   * Writes a HEADERS frame, followed by CONTINUATION frames when the encoded
   * header block is larger than {@code maxFrameSize}.
   */
  public void headers(int streamId, List<HeaderField> headerBlock,
      boolean outFinished) throws IOException {
    if (closed) throw new IOException("closed");
    int size = headerBlock.size();
    for (int i = 0; i < size; i++) {
      HeaderField header = headerBlock.get(i);
      // Names are lowercased before lookup, so both the table searches and the bytes written use
      // the lowercase form.
      ByteSeq name = header.name.lowercase();
      ByteSeq value = header.value;
      // NAME_TO_FIRST_INDEX gives the zero-based position of the name's first static entry; adding
      // one gives the one-based HPACK index.
      Integer staticIndex = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(name);
      int headerIndex;
      int headerNameIndex;
      if (staticIndex != null) {
        int index = staticIndex;
        headerIndex = index + 1;
        // Only static entries 2..7 are checked for a matching value.
        if (headerIndex >= 2 && headerIndex <= 7) {
          HeaderField[] staticTable = HpackTables.STATIC_HEADER_TABLE;
          // A value match on the entry at index gives a full hit at index+1; a match on the
          // following static entry gives index+2; otherwise only the name index is kept.
          if (staticTable[index].value.equals(value)) {
            headerNameIndex = headerIndex;
          } else if (staticTable[headerIndex].value.equals(value)) {
            headerNameIndex = headerIndex;
            headerIndex = index + 2;
          } else {
            headerNameIndex = headerIndex;
            headerIndex = -1;
          }
        } else {
          headerNameIndex = headerIndex;
          headerIndex = -1;
        }
      } else {
        headerNameIndex = -1;
        headerIndex = -1;
      }
      HpackWriter writer = this.hpackWriter;
      // With no full static match the dynamic table is scanned from the slot after nextHeaderIndex
      // to the end, converting slot j to j - nextHeaderIndex + static table length; example:
      // nextHeaderIndex 5, j 6 and 61 static entries give 62. A name-and-value match ends the
      // scan, and a name-only match is kept only when no static name index exists.
      if (headerIndex == -1) {
        for (int j = writer.nextHeaderIndex + 1; j < writer.dynamicTable.length; j++) {
          if (writer.dynamicTable[j].name.equals(name)) {
            if (writer.dynamicTable[j].value.equals(value)) {
              headerIndex = j - writer.nextHeaderIndex + HpackTables.STATIC_HEADER_TABLE.length;
              break;
            }
            if (headerNameIndex == -1) {
              headerNameIndex = j - writer.nextHeaderIndex + HpackTables.STATIC_HEADER_TABLE.length;
            }
          }
        }
      }
      // Only the two literal-with-incremental-indexing branches insert into the dynamic table; the
      // pseudo-header branch leaves it unchanged.
      if (headerIndex != -1) {
        // Indexed header field.
        writer.writeInt(headerIndex, 127, 128);
      } else if (headerNameIndex == -1) {
        // Literal header field with incremental indexing and a new name.
        writer.out.appendByte(64);
        writer.writeByteString(name);
        writer.writeByteString(value);
        // The entry is added right after its bytes are written, so later headers in this same loop
        // can already match it.
        writer.insertIntoDynamicTable(header);
      } else if (name.startsWith(HpackTables.PSEUDO_PREFIX) && !HeaderField.TARGET_AUTHORITY.equals(name)) {
        // Literal header field without indexing and an indexed name.
        writer.writeInt(headerNameIndex, 15, 0);
        writer.writeByteString(value);
      } else {
        // Literal header field with incremental indexing and an indexed name.
        writer.writeInt(headerNameIndex, 63, 64);
        writer.writeByteString(value);
        writer.insertIntoDynamicTable(header);
      }
    }

    // The whole block is encoded before any frame goes out, because the END_HEADERS flag (4) on
    // the first frame depends on the total size. Example: 20000 bytes with maxFrameSize 16384 give
    // a HEADERS frame of 16384 without flag 4, then one CONTINUATION of 3616 with flag 4.
    long byteCount = hpackBuffer.size;
    int length = (int) Math.min(maxFrameSize, byteCount);
    byte type = 1;
    byte flags = (byte) (byteCount == length ? 4 : 0);
    // END_STREAM (1) is set only on the HEADERS frame; the CONTINUATION frames (type 9) below
    // carry at most END_HEADERS.
    if (outFinished) flags |= 1;
    writeFrameHeader(streamId, length, type, flags);
    // The number of bytes taken from hpackBuffer must equal the length declared in the header just
    // written.
    sink.writeFrom(length, hpackBuffer);

    if (byteCount > length) {
      long remaining = byteCount - length;
      while (remaining > 0) {
        length = (int) Math.min(maxFrameSize, remaining);
        writeFrameHeader(streamId, length, (byte) 9,
            remaining == length ? (byte) 4 : (byte) 0);
        sink.writeFrom(length, hpackBuffer);
        remaining -= length;
      }
    }
  }
}
