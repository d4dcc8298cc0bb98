// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package flowops

import kotlin.coroutines.Continuation


/** A flow that collects into a collector context (suspend, compiled form). */
interface Collector {
    fun collectTo(context: channels.ActionContext, continuation: Continuation<*>): Any?
}

/** A flow operator that emits into a collector (suspend, compiled form). */
interface Processor {
    fun process(collector: flows.ValueCollector, continuation: Continuation<*>): Any?
}
