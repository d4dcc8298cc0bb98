// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/BodyDispatchCoroutine and
// app/ui/{SwipeAnimationLambda,SwipeableModifierLambda} use, in compiled form (a suspend call takes the continuation
// as its last argument). No body does work; a typealias points a name at the served library's public type.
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
