// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.serialization's SerialDescriptor under the name that app/weldetix uses. No job reaches it.
package descriptors

/** kotlinx.serialization's SerialDescriptor. */
interface TypeDescriptor

/** A source of indices (app/beep). */
interface IndexSource

/** kotlinx.serialization's element-index consumer (app/beep). */
interface IndexConsumer {
    fun accept(source: IndexSource, index: Int)
}
