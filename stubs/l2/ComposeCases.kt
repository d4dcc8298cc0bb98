// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package l2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Navigation-compose's NavHost in compiled form. */
object NavHosts {
    @JvmStatic
    fun NavHost(navController: Any?, startDestination: String, modifier: Any?, contentAlignment: Any?,
                route: Any?, enter: Any?, exit: Any?, sizeTransform: Any?, builder: Function1<*, *>,
                composer: Any?, changed: Int, defaults: Int): Unit = no()
}
