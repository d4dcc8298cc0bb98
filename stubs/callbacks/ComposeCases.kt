// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package callbacks

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's span-style callback holder: its resolver. */
abstract class FontResolverHolder {
    abstract val resolver: Any?
}


/** A result callback that a coroutine runs. */
interface ResultCallback


/** Compose foundation's scroll suspend lambdas, merged into one class (owner, block, completion, kind). */
class SuspendLambdaDispatcher(owner: Any?, block: Any?, completion: Any?, kind: Int)
