// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package counters


/** A merged holder: a lambda's owner and kind, and the counter a queue counts down. */
class CounterHolder(owner: Any?, kind: Int) {
    @JvmField
    var counter: Any? = null
}
