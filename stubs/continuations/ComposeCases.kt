// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package continuations

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Kotlin's Continuation, under the suspend lambdas' name. */
interface Continuation2

/** Crashlytics' merged SuccessContinuation (owner, kind; app/delegate/TaggedDelegate). */
class ChainedContinuation(owner: Any?, kind: Int) : com.google.android.gms.tasks.SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): com.google.android.gms.tasks.Task<Any?> = no()
}
