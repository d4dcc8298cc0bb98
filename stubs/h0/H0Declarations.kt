// Compile-only declarations of the internals of Compose for the library cases of the merged classes (f1/y2_2), which
// the app never constructs.
@file:Suppress("ClassName")

package h0

/** Compose's ColumnScopeInstance. */
object r {
    @JvmField
    val a: Any? = null
}

/** Compose's IntrinsicSize. */
enum class f0_2 { Min, Max }
