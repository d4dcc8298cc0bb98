// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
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
