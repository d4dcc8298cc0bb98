// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package k1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's MutableVector (the list of values to forget is one): a the content, c the size, b adds, k removes. */
class e_2(content: Array<*>) {
    @JvmField var a: Array<Any?> = arrayOf()
    @JvmField var c: Int = 0
    fun b(value: Any?): Boolean = no()
    fun k(value: Any?): Boolean = no()
}
