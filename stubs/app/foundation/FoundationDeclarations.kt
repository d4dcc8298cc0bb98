// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's Indication under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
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
