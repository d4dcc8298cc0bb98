// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package u0

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** An image composable in compiled form. */
abstract class k {
    companion object {
        @JvmStatic
        fun a(request: Any?, state: Any?, composer: Any?, changed: Int): Unit = no()
    }
}

/** A drawable painter holder in compiled form. */
abstract class q_2 {
    abstract fun b(drawable: android.graphics.drawable.Drawable, composer: Any?, changed: Int)
}
