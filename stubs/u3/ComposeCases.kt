// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package u3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's popup layout: its location array, owner view and position update. */
abstract class w_2 {
    abstract val F: IntArray
    abstract val q: android.view.View

    abstract fun m()
}

/** Compose ui's frame callbacks. */
abstract class c_2 {
    companion object {
        @JvmField
        val c: Any? = no()
    }
}
