// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package jobs

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' CoroutineScope, as its context. */
abstract class CoroutineScopeHolder {
    abstract fun context(): Any?
}

/** kotlinx.coroutines' Dispatchers. */
object DispatcherRegistry {
    @JvmStatic
    val shared: Any? get() = no()
}

/** kotlinx.coroutines' Job. */
abstract class TaskHandle {
    abstract fun cancel(cause: Any?)

    abstract fun join(continuation: Continuation<*>): Any?
}
