// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package components

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's DrawerState. */
abstract class DrawerState {
    abstract val confirmStateChange: Function1<Any?, Any?>
    abstract val anchoredState: DrawerAnchors
}

/** The drawer's anchored-draggable state: its offset. */
abstract class DrawerAnchors {
    abstract fun getOffset(): Float
}

/** Material3's DrawerValue. */
enum class DrawerValue { Closed, Open }
