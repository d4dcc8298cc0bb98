// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package concurrency

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines' scope builders and runBlocking in compiled form. */
object CoroutineBuilders {
    @JvmStatic
    fun createScope(context: kotlin.coroutines.CoroutineContext): Any? = no()

    @JvmStatic
    fun supervisorJob(): kotlin.coroutines.CoroutineContext = no()

    @JvmStatic
    fun runBlocking(context: kotlin.coroutines.CoroutineContext, block: suspend () -> Any?): Any? = no()
}

/** DataStore's shared-preferences migration predicate (keys, unused, kind). */
class MigrationPredicate(keys: Any?, unused: Any?, kind: Int) : predicates.MigrationPredicate {
    override fun invoke(value: Any?): Boolean = no()
}
