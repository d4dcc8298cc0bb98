// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.delegate

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

