// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's MutableVector under the names that app/ui2 and app/selection/TaggedValue use.
// No job reaches them; the app never constructs them and no body does work.
package vectors

/** A growable array: its size. */
abstract class GrowableArray {
    abstract val size: Int
}

/** A holder of a vector. */
abstract class VectorHolder {
    abstract val vector: Any?
}

/** Compose's MutableVector: items and size. */
abstract class ItemList {
    abstract val items: Array<Any?>
    abstract val size: Int
    abstract fun clear()
}

/** Compose's MutableVector of intervals (app/selection/TaggedValue). */
class KeyboardState(content: Array<out Any?>) {
    val content: Array<out Any?>
        get() = TODO()

    fun add(value: Any?): Unit = TODO()
}
