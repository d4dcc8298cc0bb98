// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package nav

/** Navigation's NavController with its internal state (a NavHostController subtype, so the TV routes take it). */
abstract class NavController(context: android.content.Context) : androidx.navigation.NavHostController(context) {
    abstract val state: NavState
}

/** The NavController's lifecycle part: its observer and owner. */
abstract class NavState {
    abstract val lifecycleObserver: androidx.lifecycle.LifecycleObserver
    @JvmField var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
}

/** Navigation's NavGraphBuilder. */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
