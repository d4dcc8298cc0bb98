// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package menus

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The filter lists' menu item texts as composable lambdas. */
object MenuContent {
    @JvmField
    val blackListText: Any? = no()

    @JvmField
    val whiteListText: Any? = no()
}

/** AppCompat's ToolbarActionBar's menu host (app/beep): its window callback and toolbar. */
abstract class MenuHost {
    abstract val windowCallback: android.view.Window.Callback
    abstract val toolbarHost: ToolbarHost
}

/** A toolbar wrapper. */
abstract class ToolbarHost {
    abstract val toolbar: androidx.appcompat.widget.Toolbar
}
