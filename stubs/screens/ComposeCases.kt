// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package screens

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The tab labels, merged into one composable lambda. */
class TabLabelLambda(actionId: Int, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = no()
}


/** The screens' index-selecting lambdas (index, state, kind). */
class IndexSelectLambda(index: Int, state: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = no()
}

/** The browser screens' bar contents as composable lambdas. */
object ScreenComposables {
    @JvmField
    val historyBarContent: Any? = no()

    @JvmField
    val downloadBarContent: Any? = no()
}
