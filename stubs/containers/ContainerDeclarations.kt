// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package containers

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's growable int stack (initial capacity). */
class GrowableArray(capacity: Int)

/** Compose runtime's MultiValueMap. */
class ScatterMultiMap {
    fun get(key: Any?): Any? = no()
    fun remove(key: Any?): Any? = no()
}

/** androidx.collection's ObjectList (its backing array). */
abstract class ValueList {
    abstract val size: Int
    abstract val content: Array<Any?>
    abstract fun removeAt(index: Int): Any?
}
