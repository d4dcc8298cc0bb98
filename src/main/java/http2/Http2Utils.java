/*
 * Holds static helpers shared by the HTTP/2 frame code: a logger, the fixed connection preface
 * bytes, a reader for the 24-bit length field, the padding arithmetic for padded frames, and a
 * helper that throws formatted IOExceptions.
 */
package http2;

import app.common.MiscHelpers;

import bytestream.ByteSeq;
import bytestream.StreamSource;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

/** Shared HTTP/2 framing helpers. */
public final class Http2Utils {
  public static final Logger logger = Logger.getLogger(Http2FrameLogger.class.getName());

  public static final ByteSeq connectionPreface =
      MiscHelpers.p("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");

  /** Reads a 24-bit big-endian value. */
  public static int readMedium(StreamSource source) throws IOException {
    // Each byte is masked with 0xff before shifting so sign extension cannot leak into the upper
    // bits; the three reads must stay in this order, most significant byte first.
    return (source.readByte() & 0xff) << 16
        | (source.readByte() & 0xff) << 8
        | (source.readByte() & 0xff);
  }

  /** Returns the frame length without its padding. */
  public static int lengthWithoutPadding(int length, byte flags, short padding)
      throws IOException {
    if ((flags & 8) != 0) length--; // Account for reading the padding length.
    if (padding > length) {
      throwIoException(
          "PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
    }
    // Example: length 10 with flag 8 set and padding 3 becomes 9, passes the check and returns 6;
    // padding 10 would throw instead.
    return (short) (length - padding);
  }

  public static void throwIoException(String format, Object... args) throws IOException {
    // Locale.US keeps the numbers in the message formatted the same whatever the device locale.
    throw new IOException(String.format(Locale.US, format, args));
  }
}
