// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package content

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime-saveable's registry entry. */
class EntryState(registry: Any?, restored: Map<*, *>?, entry: Any?)

/** A range holder (its current range). */
abstract class RangeState {
    abstract fun getValue(): Any?
}


/** A merged composable lambda (first, second, third, kind). */
class ContentLambda(first: Any?, second: Any?, third: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = no()
}
