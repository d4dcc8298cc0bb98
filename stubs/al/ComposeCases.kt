// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package al

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Merged suspend lambdas of several libraries (kind in the last argument). */
class g1_2 : suspend (Any?) -> Any? {
    constructor(first: Any?, second: Any?, completion: Any?, kind: Int)

    constructor(first: Any?, completion: Any?, kind: Int)

    override suspend fun invoke(p1: Any?): Any? = no()
}


/** kotlinx.coroutines' launch in compiled form. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any?, defaults: Int): Any? = no()
}

/** kotlinx.coroutines' CoroutineScope. */
interface CoroutineScopeHolder


/** A view-model coroutine scope type. */
abstract class d0_2
