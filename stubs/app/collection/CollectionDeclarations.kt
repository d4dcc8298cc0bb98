// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// androidx.collection's ArraySet and its iterator under the names app/dragdrop/AndroidDragListener uses.
// No job reaches them; the app never constructs them and no body does work.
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
