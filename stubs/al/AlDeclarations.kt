// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' delay under the shrunk name that app/selection/SuspendActionLambda uses (beside
// compose-merged's ComposeCases.kt). No job reaches it and no body does work.
@file:Suppress("ClassName")

package al

/** kotlinx.coroutines' DelayKt: k is delay in compiled form. */
object g0_2 {
    @JvmStatic
    fun k(timeMillis: Long, continuation: Any?): Any? = throw UnsupportedOperationException()
}
