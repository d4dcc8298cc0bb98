// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package y0

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A Compose foundation state with a flow of changes. */
abstract class b_2 {
    abstract fun i(): Any?
}

/** A flow's collector owner. */
abstract class h_2

/** The cursor blink state: its alpha animatable and whether it is shown. */
abstract class f_2 {
    abstract val c: f_2Alpha

    @JvmField
    var a: Boolean = false
}

/** The cursor alpha. */
abstract class f_2Alpha {
    abstract suspend fun h(value: Float)
}

/** A hover state. */
abstract class i_2
