// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the pcap4j factory parts that app/codec names and that are not in the tree. No job reaches them; the app never
// constructs them and no body does work.
package app.codec

/** A flag option's decoder. */
class FlagDecoder

/** An int-keyed value's decoder, by kind. */
class IndexedDecoder(kind: Int)

/** A message decoder, by type. */
class MessageDecoder(@JvmField val type: Int) {
    fun decode(rawData: ByteArray?, offset: Int, length: Int): Any? = null
}

/** A registry of decoders by key. */
open class KeyedCodecRegistry {
    @JvmField val codecsByKey: java.util.HashMap<Any?, Any?> = java.util.HashMap()
}
