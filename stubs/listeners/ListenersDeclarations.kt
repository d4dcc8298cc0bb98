// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package listeners


/** A merged Coil callback (owner, kind): the size resolver bound to a painter. */
class TargetCallback(owner: Any?, kind: Int)
