// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.collection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** androidx.collection's ArraySet. */
class CompactSet(capacity: Int) {
    /** Removes every element. */
    fun clear(): Unit = no()
}

/** The set's iterator. */
class CompactSetIterator(set: CompactSet) : Iterator<Any?> {
    override fun hasNext(): Boolean = no()

    override fun next(): Any? = no()
}

/** A mutable list of the interactions a collector tracks (Compose's interaction list). */
class MutableItemList
