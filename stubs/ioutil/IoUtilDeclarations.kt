// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// okio's helpers under the names that app/common/MiscHelpers uses.
// No job reaches them; the app never constructs them and no body does work.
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
