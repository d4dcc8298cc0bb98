// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package dl

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.coroutines flow helpers. */
abstract class m0_2 {
    companion object {
        /** first element of a flow */
        @JvmStatic
        fun m(flow: Any?): Any? = no()

        /** collect */
        @JvmStatic
        fun l(flow: Any?, collector: Any?): Any? = no()
    }
}

/** A flow collector (kind). */
class s0_2(kind: Int, state: Any?, flags: Int)

/** kotlinx.coroutines' SharedFlow/StateFlow. */
abstract class u0_2 {
    abstract fun a(collector: Any?): Any?
}

/** kotlinx.coroutines' flow: collect(flow, collector). */
abstract class l0_2 {
    companion object {
        @JvmStatic
        fun k(flow: l0_2, collector: Any?): Any? = no()
    }
}
