// Compile-only declarations for the library internals left in the tree:
// Kotlin's continuation under the name that coroutines/RestrictedSuspendContext uses. No job reaches it.
package continuation

import kotlin.coroutines.CoroutineContext

/** Kotlin's Continuation. */
interface Continuation2 {
    fun getContext(): CoroutineContext
}

