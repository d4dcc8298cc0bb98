// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package z1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A focus or interaction collector. */
interface v_2

/** The collector's check. */
abstract class w_2 : v_2 {
    abstract fun a(): Boolean
}

/** A focus requester that takes a request. */
abstract class p_2 {
    abstract fun a(request: Any?)
}

/** A focus request (kind, direction). */
class m_2(first: Int, second: Int)
