// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package dispatch

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' Dispatchers.Main. */
abstract class MainDispatchers {
    abstract val immediate: Any?

    companion object {
        @JvmStatic
        val instance: MainDispatchers get() = no()
    }
}

/** A coroutine scope, as its context. */
abstract class ScopeContextHolder {
    abstract fun context(): Any?
}
