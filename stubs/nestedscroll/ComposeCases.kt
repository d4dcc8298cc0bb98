// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package nestedscroll

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's NestedScrollNode. */
abstract class ScrollConnectionNode {
    abstract val isAttached: Boolean

    abstract fun dispatchPreScroll(source: Int, available: Long): Long

    abstract fun dispatchPostScroll(consumed: Long, source: Int, available: Long): Long
}

/** Compose ui's NestedScrollDispatcher: its node. */
abstract class ScrollDispatcher {
    abstract val connectionNode: ScrollConnectionNode?
}
