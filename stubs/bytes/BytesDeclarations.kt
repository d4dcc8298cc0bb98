// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package bytes

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** okio's ByteString. */
abstract class ByteSequence {
    abstract fun size(): Int
    abstract fun hex(): String
}

/** okio's Buffer. */
class DataBuffer {
    val size: Long get() = no()
    fun write(bytes: ByteSequence): Unit = no()
    fun readAll(): ByteSequence = no()
    fun read(byteCount: Int): ByteSequence = no()
}
