// Compile-only declarations for the library internals left in the tree:
// Firebase's scheduled executor holder that app/holders/IndexedSupplier names and that is not in the tree. No
// job reaches it.
package app.holders

/** The scheduled executor's holder. */
object SecondaryServiceHolder {
    @JvmField
    val instance: Any? = null
}
