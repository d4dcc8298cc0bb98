// Compile-only declarations of library internals for the library cases of the merged classes (app/codec), which the app
// never constructs.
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
