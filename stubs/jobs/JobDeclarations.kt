// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' Job and cancel under the names that app/scroll uses.
// No job reaches them; the app never constructs them and no body does work.
package jobs

/** A coroutine scope's job. */
class TaskScope

/** kotlinx.coroutines' cancel. */
object CoroutineBuilders {
    @JvmStatic
    fun cancel(scope: TaskScope, cause: Any?) {}

    /** launch(scope, context, block) with its default flags (app/selection/SuspendLambdaImpl). */
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, defaults: Int): TaskHandle = throw UnsupportedOperationException()

    /** A context's job is active. */
    @JvmStatic
    fun isActive(context: Any?): Boolean = throw UnsupportedOperationException()

    /** CoroutineScope(context). */
    @JvmStatic
    fun scopeOf(context: Any?): Any? = throw UnsupportedOperationException()

    /** withContext(context, block) in compiled form. */
    @JvmStatic
    fun withContext(context: Any?, block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException()

    /** ensureActive(context). */
    @JvmStatic
    fun ensureActive(context: Any?) {}
}
