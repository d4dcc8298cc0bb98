/*
 * Presents a fixed array of enum constants as a read-only list that finds an element at its
 * ordinal instead of scanning. Java serialization never writes this object directly: writeReplace
 * puts an EnumEntriesProxy holding the array in its place, and readObject rejects any stream that
 * would rebuild the list itself.
 */
package app.enumentries

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/** List of an enum's constants, looked up by ordinal. */
class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : f_2<T>(0), ProgressListener, Serializable {

    // Instances are only ever deserialized through EnumEntriesProxy.
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any = EnumEntriesProxy<T>(entries)

    override fun a(): Int {
        return entries.size
    }

    override fun contains(element: T): Boolean {
        // Check by identity
        return w_2.y(element.ordinal, entries) === element
    }

    override fun get(index: Int): T {
        f_2.a.b(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An element whose ordinal slot does not hold that very instance gives -1.
        return if (w_2.y(ordinal, entries) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (w_2.y(ordinal, entries) === element) ordinal else -1
    }
}
