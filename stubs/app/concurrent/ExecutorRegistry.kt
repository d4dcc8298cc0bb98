// Compile-only declarations for the library internals left in the tree:
// a library's registry of scheduled executors under the name that app/util/BackgroundTask uses. No job
// reaches it.
package app.concurrent

/** The scheduled executors a purge task visits. */
object ExecutorRegistry {
    @JvmField
    val executors: MutableMap<Any?, Any?> = HashMap()
}

/** kotlinx.coroutines' CoroutineScope (app/ui3). */
interface CoroutineScopeHolder

/** kotlinx.coroutines' launch (app/ui3). */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScopeHolder, context: Any?, block: Any, mask: Int): Any? = null
}
