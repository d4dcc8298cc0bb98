// Compile-only declarations of library internals for the library cases of the merged classes (app/common/MiscHelpers),
// which the app never constructs.
package ioutil

/** okio's hex digit decoding. */
object HexDigits {
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = 0
}

/** okio's path separators. */
object PathSeparators {
    @JvmField val SLASH = io.ByteString(byteArrayOf('/'.code.toByte()))
    @JvmField val BACKSLASH = io.ByteString(byteArrayOf('\\'.code.toByte()))
}
