// Compile-only declarations for the library internals left in the tree:
// pcap4j's ByteArrays under the name that app/codec uses. No job reaches it and no body does work.
package util

/** pcap4j's ByteArrays. */
object ByteArrayChecks {
    @JvmStatic
    fun checkBounds(rawData: ByteArray?, offset: Int, length: Int) {}

    @JvmStatic
    fun toHexString(separator: String?, rawData: ByteArray?): String = ""
}

/** Compose's composite-key-hash update (app/ui/layout/ComposeHelpers). */
object CompositionUtils {
    @JvmStatic
    fun updateKeyHash(key: Int, composer: Any?, value: Int, setter: Any?) {}
}
