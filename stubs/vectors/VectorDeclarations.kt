// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui2,
// app/selection/TaggedValue), which the app never constructs.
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
