// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package navigation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Navigation's NavBackStackEntry. */
interface NavEntry

/** Navigation's NavController, under the merged lambdas' name. */
abstract class NavRouter {
    abstract fun navigate(route: String, builder: Any?)

    abstract fun popBack(): Boolean
}
