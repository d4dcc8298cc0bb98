// Compile-only declarations for the library internals left in the tree:
// kotlinx.serialization's KSerializer under the name that app/weldetix uses. No job reaches it.
package adapters

/** kotlinx.serialization's KSerializer. */
interface TypeAdapter
