// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package concurrency

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' delay, isActive, coroutineScope and withContext in compiled form. */
object CoroutineFunctions {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Any?): Any? = no()

    @JvmStatic
    fun isActive(context: kotlin.coroutines.CoroutineContext): Boolean = no()

    @JvmStatic
    fun coroutineScope(block: Any?, continuation: Any?): Any? = no()

    @JvmStatic
    fun withContext(context: Any?, block: Any?, continuation: Any?): Any? = no()
}

/** kotlinx.coroutines' CoroutineScope, its context getter in compiled form. */
interface CoroutineScope {
    fun coroutineContext(): kotlin.coroutines.CoroutineContext
}

/** kotlinx.coroutines' Dispatchers.Default. */
object DispatcherHolder {
    @JvmField
    val defaultDispatcher: Any? = null
}

/** A merged coroutine-scope block (owner, completion, kind). */
class ScopeBlock(owner: Any?, completion: Any?, kind: Int)
