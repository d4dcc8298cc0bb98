// Compile-only declarations for the library internals left in the tree:
// kotlinx.serialization's JSON string escape tables under the name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package escaping

/** The escape markers and strings per character. */
object EscapeTables {
    @JvmField val escapeMarkers: ByteArray = ByteArray(0)
    @JvmField val escapeStrings: Array<String?> = arrayOf()
}
