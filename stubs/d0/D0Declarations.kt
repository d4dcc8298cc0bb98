// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui), which the
// app never constructs.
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
