// Compile-only declarations for the library internals left in the tree:
// pcap4j's PacketFactory under the name that app/codec uses. No job reaches it.
package factory

/** pcap4j's PacketFactory. */
interface CodecFactory {
    fun defaultClass(): Class<*>?
    fun classFor(number: codes.NamedCode?): Class<*>?
    fun decode(rawData: ByteArray?, offset: Int, length: Int): Any?
    fun decode(rawData: ByteArray?, offset: Int, length: Int, number: codes.NamedCode?): Any?
}
