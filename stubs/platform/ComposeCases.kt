// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package platform

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's composition locals that nodes observe. */
object CompositionLocals {
    @JvmField
    val observedLocal: Any? = no()

    /** LocalViewConfiguration (app/selection/BodyDispatchCoroutine). */
    @JvmField
    val localViewConfiguration: Any? = no()
}


/** Compose ui's AndroidComposeView, with the cached dispatchOnScrollChanged method. */
abstract class ComposeHostView(context: android.content.Context) : android.view.View(context) {
    companion object {
        @JvmField
        var dispatchOnScrollChangedMethod: java.lang.reflect.Method? = null
    }
}
