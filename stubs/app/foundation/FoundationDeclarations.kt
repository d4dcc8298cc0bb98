// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.foundation

/** Compose's Indication. */
class ViewModelFactory

/** Compose foundation's MutatorMutex, as app/ui3/PlaceChildrenAction reaches its lock. */
abstract class SheetLock {
    abstract val gate: SheetGate
}

/** kotlinx.coroutines' Mutex: tryLock and unlock. */
abstract class SheetGate {
    abstract fun tryLock(): Boolean
    abstract fun unlock(owner: Any?)
}

/** Compose foundation's offset modifier node: its layer state. */
abstract class OffsetModifierNode {
    abstract val layerState: LayerState
}

/** A layer state that gives the layer block. */
abstract class LayerState {
    abstract fun layerBlock(): Any?
}
