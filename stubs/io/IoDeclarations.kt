// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// okio's ByteString and Path under the names that app/common/MiscHelpers uses.
// No job reaches them; the app never constructs them and no body does work.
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
