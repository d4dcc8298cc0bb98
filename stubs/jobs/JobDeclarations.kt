// Compile-only declarations of library internals for the library cases of the merged classes (app/scroll,
// app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package jobs

import kotlin.coroutines.Continuation

/** A coroutine scope's job. */
class TaskScope {
    /** The scope's coroutine context (app/scroll/SyncStepCoroutine). */
    fun currentContext(): kotlin.coroutines.CoroutineContext = TODO()
}

/** kotlinx.coroutines' cancel. */
object CoroutineBuilders {
    @JvmStatic
    fun cancel(scope: TaskScope, cause: Any?) {}

    /** kotlinx.coroutines' launch(scope, context, block) with its default mask (app/scroll/SyncStepCoroutine). */
    @JvmStatic
    fun launch(scope: TaskScope, context: Any?, block: Any?, defaults: Int): TaskJob? = TODO()

    /** kotlinx.coroutines' withContext in compiled form (app/scroll/SyncStepCoroutine, app/selection/SuspendLambdaImpl). */
    @JvmStatic
    fun withContext(context: Any?, block: Any?, continuation: Any?): Any? = TODO()

    /** launch(scope, context, block) with its default flags, on another scope type (app/selection/SuspendLambdaImpl). */
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, defaults: Int): TaskHandle = TODO()

    /** A context's job is active. */
    @JvmStatic
    fun isActive(context: Any?): Boolean = TODO()

    /** CoroutineScope(context). */
    @JvmStatic
    fun scopeOf(context: Any?): Any? = TODO()

    /** ensureActive(context). */
    @JvmStatic
    fun ensureActive(context: Any?) {}
}

/** kotlinx.coroutines' Job.Key. */
abstract class JobKey {
    companion object {
        val INSTANCE: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> = TODO()
    }
}

/** kotlinx.coroutines' Job. */
abstract class TaskJob {
    abstract fun cancel(cause: Any?)
}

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
