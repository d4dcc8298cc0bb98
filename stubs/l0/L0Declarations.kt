// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's lazy-list measured item under the shrunk name that app/selection/ListActionLambda uses.
// No job reaches it; the app never constructs it and no body does work.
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
