// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (foundation/SelectionPredicate), which the app never constructs.
package r2

/** A predicate: a tests. */
interface e_2 {
    fun a(): Boolean
}

/** Compose ui's Placeable: its width (a), apparent offset (e) and placeAt (i0). */
abstract class b1_2 {
    @JvmField
    val a: Int = 0

    @JvmField
    val e: Long = 0L

    /** The height (f1/y7_2). */
    @JvmField
    val b: Int = 0

    abstract fun i0(position: Long, zIndex: Float, layerBlock: Any?)
}

/** Compose ui's default layer block. */
object d1 {
    @JvmField
    val b: Any? = null
}

/** Compose ui's default cache block. */
object c1 {
    @JvmField
    val b: Any? = null
}

/** Compose ui's Measurable: B measures it under packed constraints. */
abstract class p0_2 {
    abstract fun B(constraints: Long): b1_2
}

/** Compose ui's SubcomposeLayout in compiled form (f1/y2_2). */
object l1_2 {
    @JvmStatic
    fun b(modifier: Any?, measure: Function2<*, *, *>, composer: Any?, changed: Int, defaults: Int): Unit =
        throw UnsupportedOperationException()
}
