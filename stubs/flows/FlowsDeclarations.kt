// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package flows

import kotlin.coroutines.Continuation


/** kotlinx.coroutines' Flow, as its collect in compiled form. */
interface EventStream {
    fun collect(collector: Any?, continuation: Continuation<*>): Any?
}

/** kotlinx.coroutines' FlowCollector, as its emit in compiled form. */
interface ValueCollector {
    fun emit(value: Any?, continuation: Continuation<*>): Any?
}
