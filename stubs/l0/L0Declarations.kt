// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ListActionLambda), which the app never constructs.
@file:Suppress("ClassName")

package l0

/** LazyListMeasuredItem: placeables (b), offset (c), auto-size flag (g), positions (i), main-axis layout size (k). */
abstract class f_2 {
    @JvmField
    val b: List<Any?> = emptyList()

    @JvmField
    val c: Long = 0L

    @JvmField
    val g: Boolean = false

    @JvmField
    val i: IntArray = IntArray(0)

    @JvmField
    val k: Int = 0
}
