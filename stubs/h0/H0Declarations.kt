// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation-layout's column scope and intrinsic size under the shrunk names that f1/y2_2 uses
// (beside compose-merged's ComposeCases.kt). No job reaches them.
@file:Suppress("ClassName")

package h0

/** Compose's ColumnScopeInstance. */
object r {
    @JvmField
    val a: Any? = null
}

/** Compose's IntrinsicSize. */
enum class f0_2 { Min, Max }
