// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package keymap

/** Compose's MutableObjectIntMap of keys to indices. */
class KeyIndexMap(capacity: Int) {
    @JvmField
    val values: IntArray = IntArray(0)

    fun set(index: Int, key: Any?): Unit = TODO()

    fun findKeyIndex(key: Any?): Int = TODO()
}

/** The empty key map. */
object KeyIndexMaps {
    @JvmField
    val empty: KeyIndexMap? = null
}
