// Compile-only declarations for the library internals left in the tree:
// androidx.collection's MutableScatterMap under the name that app/ui/layout uses.
// No job reaches them; the app never constructs them and no body does work.
package collection

/** androidx.collection's MutableScatterMap. */
class MutableScatterMap(capacity: Int) {
    operator fun set(key: Any?, value: Any?) {}
    operator fun get(key: Any?): Any? = null
}

/** Compose's MutableVector (app/prefs/migration). */
class ArrayVector(content: Array<*>) {
    val size: Int = 0
    fun add(element: Any?): Boolean = false
}

/** A vector's list view. */
abstract class VectorList {
    abstract val vector: Any?
    abstract fun get(index: Int): Any?
}
