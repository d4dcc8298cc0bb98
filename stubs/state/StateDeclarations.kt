// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package state


/** A list that a flow's values go to. */
abstract class ListHolder

/** Compose's MutableState, in compiled accessor form. */
abstract class ObservableState {
    abstract fun getValue(): Any?

    abstract fun setValue(value: Any?)
}

/** A merged flow collector (owner, kind). */
class SignalChannel(owner: Any?, kind: Int)
