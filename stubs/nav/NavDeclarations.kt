// Compile-only declarations of the internals of Navigation for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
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

