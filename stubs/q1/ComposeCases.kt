// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package q1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's ComposableLambda. */
abstract class ComposableLambda


/** Compose runtime's ComposableLambdaImpl. */
open class c_2() {
    /** key, block, tracked (f1/y7_2 constructs one). */
    constructor(key: Int, block: Any?, tracked: Boolean) : this()

    /** The lambda's invoke with a scope, the composer and the changed flags (f1/y2_2). */
    open fun a(scope: Any?, composer: Any?, changed: Int): Any? = no()

    /** The lambda's invoke with the composer and the changed flags (f1/y2_2). */
    open fun invoke(composer: Any?, changed: Int): Any? = no()
}

/** Compose runtime's rememberComposableLambda in compiled form. */
abstract class d_2 {
    companion object {
        @JvmStatic
        fun e(key: Int, block: Any?, composer: Any?): Any? = no()
    }
}
