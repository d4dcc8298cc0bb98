// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package coroutines

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Kotlin's SuspendLambda, under the Java suspend lambdas' name (arity, completion). */
abstract class SuspendBlock(arity: Int, completion: continuations.Continuation2?) : continuations.Continuation2 {
    open fun create(value: Any?, completion: continuations.Continuation2): continuations.Continuation2 = no()

    open fun create(completion: continuations.Continuation2): continuations.Continuation2 = no()

    abstract fun invokeSuspend(result: Any?): Any?
}


/** kotlinx.coroutines' launch in compiled form (defaults mask). */
object Launcher {
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, defaults: Int): Any? = no()
}


/** kotlinx.coroutines' CoroutineScope, under the merged lambdas' name. */
interface CoroutineScope

/** kotlinx.coroutines' launch and CompletableDeferred in compiled form. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, defaults: Int): Any? = no()

    @JvmStatic
    fun newCompletable(): Any? = no()

    /** coroutineScope { block } (app/selection/PointerInputDispatcher). */
    suspend fun runScoped(block: Any?): Any? = no()
}
