// Compile-only declarations for the library internals left in the tree:
// SimpleArrayMap's storage that app/view/compat/TaggedViewIterator names and that is not in the tree. No job
// reaches it and no body does work.
package app.view.compat

/** An array map's storage. */
class TagSet {
    @JvmField var modCount: Int = 0
    @JvmField var size: Int = 0
    @JvmField var flags: IntArray = IntArray(0)
    fun ensureMutable() {}
    fun removeAt(index: Int) {}
}
