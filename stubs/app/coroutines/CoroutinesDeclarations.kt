// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the screen-state repository and coroutine context types under the names that app/coroutines and app/scroll use.
// No job reaches them; the app never constructs them and no body does work.
package app.coroutines

/** The owner of a repository. */
class ScopeOwner {
    @JvmField var repository: Repository = Repository()
}

/** A repository's suspend operations. */
class Repository {
    suspend fun refresh(arg: Any?) {}
    suspend fun load(): Any? = null
    suspend fun clear(arg: Any?) {}
    suspend fun reset(arg: Any?) {}
    suspend fun sync(arg: Any?) {}
    suspend fun importFrom(uri: android.net.Uri) {}
}

/** kotlinx.coroutines' CoroutineScope. */
interface CoroutineScopeHolder

/** kotlinx.coroutines' CoroutineName. */
object CoroutineLabel {
    @JvmField
    val KEY: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> =
        object : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {}
}

/** kotlinx.coroutines' CancellableContinuation. */
abstract class PendingContinuation {
    abstract val context: kotlin.coroutines.CoroutineContext

    /** Its resumeWith (app/scroll/SwitchTask 0). */
    fun resumeWith(value: Any?): Unit = TODO()
}

/** kotlinx.coroutines' CoroutineScope (app/ui4). */
class TaskScope

/** kotlinx.coroutines' launch (app/ui4). */
object ScopeLaunchers {
    @JvmStatic
    fun launchTask(scope: TaskScope, context: Any?, block: Any, mask: Int): Any? = null
}
