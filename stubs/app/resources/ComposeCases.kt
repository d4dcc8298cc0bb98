// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.resources

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's stringResource in compiled form (explicit composer). */
object StatusUpdater {
    @JvmStatic
    fun getString(id: Int, composer: Any?): String = no()
}


/** Compose ui's stringResource in compiled form. */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Any?): String = no()
}

/** Compose ui's painterResource in compiled form. */
object PainterResources {
    @JvmStatic
    fun painterResource(id: Int, composer: Any?): Any? = no()
}
