// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' CoroutineScope under the shrunk name that app/ui uses.
// No job reaches them; the app never constructs them and no body does work.
package d0

/** kotlinx.coroutines' CoroutineScope. */
interface g0_2

/** Compose foundation's Orientation. */
enum class z1_2 { Vertical, Horizontal }

/** Compose foundation's ScrollingLogic node: its reverse flag, orientation and scroll-by. */
abstract class o_2 {
    abstract fun a1(): Boolean

    @JvmField
    val F: z1_2 = z1_2.Vertical

    companion object {
        /** scrollBy in compiled suspend form */
        @JvmStatic
        fun Z0(node: o_2, offset: Long, continuation: Any?): Any? = throw UnsupportedOperationException()
    }
}
