// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package lambdas

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's index-setting lambdas, merged into one function. */
class IntLambdaDispatcher(index: Int, state: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = no()
}


/** A node's attached-state lambda. */
abstract class AttachedLambda

/** Compose foundation's scroll callbacks, merged into one class (owner, kind). */
class LambdaDispatcher(owner: Any?, kind: Int)
