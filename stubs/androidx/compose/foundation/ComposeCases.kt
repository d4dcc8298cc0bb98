// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.compose.foundation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's Modifier.background under its shrunk name (no class of the served foundation has it). */
abstract class a_2 {
    companion object {
        @JvmStatic
        fun a(modifier: Any?, color: Long, shape: Any?): Any? = no()

        /** Modifier.clickable in compiled form */
        @JvmStatic
        fun d(modifier: Any?, interaction: Any?, onClick: () -> Unit, defaults: Int): Any? = no()

        /** Modifier.clickable(interactionSource, indication, enabled, role, onClick) (app/selection/ComposeLambdaDispatcher 2) */
        @JvmStatic
        fun b(modifier: Any?, interaction: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Function0<*>): Any? = no()
    }
}

/** Compose foundation's LocalIndication under its shrunk name (app/selection/ComposeLambdaDispatcher 2). */
abstract class c_2 {
    companion object {
        @JvmField
        val a: Any? = null
    }
}
