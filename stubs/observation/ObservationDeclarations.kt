// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package observation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's SnapshotStateObserver: its lock, flag, scopes and pending changes. */
abstract class ChangeObserver {
    abstract val lock: Any
    abstract var isNotifying: Boolean
    abstract val scopes: ScopeVector
    abstract fun drainChanges(): Boolean
}

/** Compose's MutableVector of observed scopes. */
abstract class ScopeVector {
    abstract val content: Array<Any?>
    abstract val size: Int
}

/** One observed scope: its invalidated values and the callback. */
abstract class ObservedScope {
    abstract val invalidated: ScopeSet
    abstract val onChanged: Function1<Any?, Any?>
}

/** androidx.collection's MutableScatterSet: its slots and metadata words. */
abstract class ScopeSet {
    abstract val elements: Array<Any?>
    abstract val metadata: LongArray
    abstract fun clear()
}
