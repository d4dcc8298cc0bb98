// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package statesaving

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A saved-state owner with its lifecycle. */
abstract class StateOwner {
    abstract val lifecycle: OwnerLifecycle
}

/** A Lifecycle: a is addObserver. */
abstract class OwnerLifecycle {
    abstract fun a(observer: Any?)
}

/** The observer that restores an owner's state. */
class RestoreObserver(owner: StateOwner)
