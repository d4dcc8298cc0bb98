// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a task and kotlinx.coroutines' cancel under the names that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package tasks

/** A task that runs. */
interface Task {
    fun run()
}

/** kotlinx.coroutines' cancel. */
object TaskScopes {
    @JvmStatic
    fun cancel(scope: Any?, cause: Any?) {}
}
