// Compile-only declarations of library internals for the library cases of the merged classes (app/ui2), which the app
// never constructs.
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
