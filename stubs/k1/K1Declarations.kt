// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's MutableVector under the shrunk name that app/ui/relocation uses.
// No job reaches them; the app never constructs them and no body does work.
package k1

/** Compose's MutableVector: a the content, c the size, b adds, k removes. */
class e_2(content: Array<*>) {
    @JvmField var a: Array<Any?> = arrayOf()
    @JvmField var c: Int = 0
    fun b(element: Any?): Boolean = false
    fun k(element: Any?): Boolean = false
}
