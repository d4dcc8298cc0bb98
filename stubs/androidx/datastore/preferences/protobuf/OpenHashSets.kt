// Compile-only declarations for the library internals left in the tree:
// RxJava 2's OpenHashSet under the shrunk name that disposables/CompositeDisposable uses (the shrinker put it
// in a DataStore package). No job reaches it and no body does work.
package androidx.datastore.preferences.protobuf

/** RxJava's OpenHashSet: b the mask, d the size limit, e the slots. */
class m_2(kind: Int) {
    @JvmField var b: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Any? = null

    /** Adds an item. */
    fun a(o: Any?): Boolean = false

    /** Removes the slot at an index. */
    fun T(slots: Array<Any?>?, index: Int, mask: Int): Boolean = false
}
