// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation-layout's size modifiers under a shrunk name that ui/menu/MenuPaddingLambda calls (beside
// compose-merged's ComposeCases.kt). No job reaches them and no body does work.
package androidx.compose.foundation.layout

/** Compose foundation-layout's size modifiers: c fillMaxWidth, d alpha-like fraction. */
abstract class c_2 {
    companion object {
        @JvmStatic
        fun c(modifier: Any?, fraction: Float): Any? = null

        @JvmStatic
        fun d(modifier: Any?, value: Float): Any? = null
    }
}
