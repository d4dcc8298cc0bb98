// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Firebase's scheduled executor holder that app/holders/IndexedSupplier names and that is not in the tree. No
// job reaches it.
package app.holders

/** The scheduled executor's holder. */
object SecondaryServiceHolder {
    @JvmField
    val instance: Any? = null
}
