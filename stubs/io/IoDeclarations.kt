// Compile-only declarations of library internals for the library cases of the merged classes (app/common/MiscHelpers),
// which the app never constructs.
package io

/** okio's ByteString. */
class ByteString(data: ByteArray) : bytestream.ByteSeq() {
    var utf8: String? = null
    val size: Int = data.size
    fun utf8(): String = ""
    fun substring(beginIndex: Int): ByteString = this
    fun lastIndexOf(other: ByteString): Int = -1

    companion object {
        @JvmField val EMPTY = ByteString(ByteArray(0))
    }
}

/** okio's Path: its bytes and root. */
abstract class Path {
    abstract val bytes: ByteString
    abstract val root: Any?
}
