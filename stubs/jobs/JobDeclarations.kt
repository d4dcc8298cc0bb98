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
}
