// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package z2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's resources helpers in compiled form. */
abstract class f_2 {
    companion object {
        /** stringResource(id) */
        @JvmStatic
        fun b(id: Int, composer: Any?): String = no()

        /** bringIntoView on a node, in compiled form (app/ui/relocation). */
        @JvmStatic
        suspend fun a(node: Any?, rect: Any?): Any? = no()
    }
}
