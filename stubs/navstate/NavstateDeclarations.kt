// Compile-only declarations of the internals of Lifecycle for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package navstate

/** Lifecycle's observer adapter around an event callback (kind). */
class LifecycleObserverAdapter(onEvent: Function2<*, *, *>, kind: Int) : androidx.lifecycle.LifecycleObserver
