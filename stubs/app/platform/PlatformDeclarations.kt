// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.platform

/** Compose ui's WrappedComposition content block. */
class CompositionContent(composition: Any?, content: Any?, kind: Int)

/** The composition a wrapped composition sets its content on. */
interface CompositionSlot {
    fun setContent(content: Any?)
}

/** Compose ui's configuration callbacks. */
interface ConfigurationCallbacks : android.content.ComponentCallbacks

/** Compose ui's low-memory callbacks. */
interface LowMemoryCallbacks : android.content.ComponentCallbacks

/** Compose ui's DisposableSaveableStateRegistry: its lock, state and entries. */
class DisposableRegistry(registry: app.saveable.SaveableRegistry, onDispose: Any?) {
    val lock: Any get() = TODO()
    var disposed: Boolean = false
    val entries: app.node.NodeVector get() = TODO()
}

/** Compose ui's AndroidUiDispatcher: its lock and pending frame callbacks. */
abstract class FrameDispatcher {
    abstract val lock: Any
    abstract val pendingFrameCallbacks: MutableList<Any?>
}

/** A Choreographer frame callback. */
interface FrameListener : android.view.Choreographer.FrameCallback

/** Compose ui's AndroidUiFrameClock: its choreographer. */
abstract class FrameScheduler {
    abstract val choreographer: android.view.Choreographer
}

/** The owner of a snapshot state observer. */
abstract class RegistryOwner {
    abstract val stateObserver: ObserverState
}

/** A snapshot state observer: the pending change and its registration. */
abstract class ObserverState {
    abstract val pending: java.util.concurrent.atomic.AtomicReference<Any?>
    abstract val handle: kotlinx.coroutines.DisposableHandle
}

/** Finds a view under a root that matches, skipping one child. */
object ViewFinder {
    fun findView(view: android.view.View, matcher: Any?, skipped: android.view.View?): android.view.View? = TODO()
}

/** A view matcher by id (kind 1). */
class ViewIdMatcher(id: Int, kind: Int)

/** Compose ui's ViewTreeOwners: the lifecycle owner. */
abstract class ViewTreeOwners {
    abstract val lifecycleOwner: androidx.lifecycle.LifecycleOwner
}

/** Compose ui's WrappedComposition. */
abstract class WrappedComposition : androidx.lifecycle.LifecycleObserver {
    abstract val disposed: Boolean
    abstract var lastContent: Any?
    abstract var addedLifecycle: androidx.lifecycle.Lifecycle?
    abstract val original: CompositionSlot
}
