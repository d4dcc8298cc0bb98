// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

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

/** kotlinx.coroutines' runBlocking. */
object BlockingRunner {
    fun runBlocking(context: kotlin.coroutines.CoroutineContext, block: Any?): Any? = TODO()
}

/** kotlinx.coroutines' Deferred: its completed value. */
abstract class DeferredResult {
    abstract fun getCompleted(): Any?
}

/** kotlinx.coroutines' launch in compiled form (scope, context, block, default mask). */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, mask: Int): Any? = TODO()
}
