// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package k0

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's lazy layout state. */
abstract class s_2

/** Compose foundation's lazy layout measure policy. */
abstract class w_2 {
    abstract fun a(scope: Any?, constraints: Long): Any?
}

/** Compose foundation's lazy layout measure scope (state, scope). */
class x_2(state: Any?, scope: Any?)
