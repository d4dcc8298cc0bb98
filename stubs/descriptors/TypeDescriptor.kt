// Compile-only declarations for the library internals left in the tree:
// kotlinx.serialization's SerialDescriptor under the names that app/weldetix and app/selection/TaggedValue use.
// No job reaches them.
package descriptors

/** kotlinx.serialization's SerialDescriptor. */
interface TypeDescriptor

/** A source of indices (app/beep). */
interface IndexSource

/** kotlinx.serialization's element-index consumer (app/beep). */
interface IndexConsumer {
    fun accept(source: IndexSource, index: Int)
}

/** kotlinx.serialization's SerialDescriptor as app/selection/TaggedValue reads it: its kind and element names. */
interface Descriptor {
    fun kind(): Any?

    fun elementName(index: Int): String
}

/** kotlinx.serialization's StructureKind (app/selection/TaggedValue). */
object Kinds {
    @JvmField
    val LIST: Any? = null
}
