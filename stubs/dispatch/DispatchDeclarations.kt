// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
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
