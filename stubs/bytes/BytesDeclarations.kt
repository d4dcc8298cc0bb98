// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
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
