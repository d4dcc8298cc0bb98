// Compile-only declarations of the internals of DataStore for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package storagemigration

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** DataStore's migrations, all run (suspend, compiled form). */
object StatusUpdater {
    @JvmStatic
    fun runAll(migrations: List<*>, state: storage.KeyboardState, continuation: Continuation<*>): Any? = no()
}
