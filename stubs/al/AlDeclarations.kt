// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' delay and launch under the shrunk name that app/selection/SuspendActionLambda uses (beside
// compose-merged's ComposeCases.kt). No job reaches it and no body does work.
@file:Suppress("ClassName")

package al

/** kotlinx.coroutines' DelayKt: k is delay in compiled form. */
object g0_2 {
    @JvmStatic
    fun k(timeMillis: Long, continuation: Any?): Any? = throw UnsupportedOperationException()

    /** kotlinx.coroutines' launch (scope, context, block, flags) under its shrunk name (twins' cases). */
    @JvmStatic
    fun w(scope: Any?, context: Any?, block: Any?, flags: Int): kotlinx.coroutines.Job = throw UnsupportedOperationException()
}
